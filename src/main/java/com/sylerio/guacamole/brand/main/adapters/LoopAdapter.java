/*
 * Wraps another PagerAdapter and shows its pages repeated LOOPS times, so a pager can keep
 * scrolling past the last page back into the first. Every call that takes a position reduces it
 * modulo the inner count before delegating. Every other call passes straight through, so the inner
 * adapter keeps ownership of views and saved state. A data set observer on the inner adapter
 * forwards its changes to this one.
 */
package com.sylerio.guacamole.brand.main.adapters;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class LoopAdapter extends PagerAdapter {
    /**
     * Repeat factor: an inner count of 5 gives a reported count of 5000.
     */
    private static final int LOOPS = 1000;

    private final PagerAdapter mPagerAdapter;

    public LoopAdapter(PagerAdapter pagerAdapter) {
        mPagerAdapter = pagerAdapter;

        // Without this forwarding, a change announced by the inner adapter would not reach the
        // pager bound to this wrapper.
        pagerAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        return mPagerAdapter.getCount() * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return mPagerAdapter.instantiateItem(container, toAdapterPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        mPagerAdapter.destroyItem(container, toAdapterPosition(position), object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mPagerAdapter.setPrimaryItem(container, toAdapterPosition(position), object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        mPagerAdapter.finishUpdate(container);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        mPagerAdapter.startUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return mPagerAdapter.saveState();
    }

    @Override
    public int getItemPosition(Object object) {
        return mPagerAdapter.getItemPosition(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        mPagerAdapter.restoreState(state, loader);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return mPagerAdapter.isViewFromObject(view, object);
    }

    /**
     * Maps a wrapper position to an inner one, e.g. 2503 with 5 inner pages gives 3; an empty
     * inner adapter yields 0 instead of dividing by zero.
     */
    private int toAdapterPosition(int pagerPosition) {
        return mPagerAdapter.getCount() == 0 ? 0 : pagerPosition % mPagerAdapter.getCount();
    }
}
