/*
 * FrameLayout that wraps a LinkagePager as its first child, sends its own touches to it and
 * listens to its page changes. Child clipping is turned off, and while the pager is not idle each
 * scroll callback invalidates the container so it is redrawn. With overlap enabled, selecting a
 * page sets that page's elevation to 8 and its nearby pages to 0.
 */
package com.sylerio.guacamole.brand.main.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.LinkagePager;

public class LinkagePagerContainer extends FrameLayout implements LinkagePager.OnPageChangeListener {

    private LinkagePager mPager;
    private boolean mNeedsRedraw = false;
    private boolean isOverlapEnabled = false;

    private Point mCenter = new Point();
    private Point mInitialTouch = new Point();

    public LinkagePagerContainer(Context context) {
        super(context);
        init();
    }

    public LinkagePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinkagePagerContainer(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setClipChildren(false);
    }

    public void setOverlapEnabled(boolean enabled) {
        isOverlapEnabled = enabled;
    }

    @Override
    protected void onFinishInflate() {
        try {
            // A missing first child or one that is not a LinkagePager fails here, and that failure
            // is rethrown as IllegalStateException.
            mPager = (LinkagePager) getChildAt(0);
            mPager.addOnPageChangeListener(this);
        } catch (Exception e) {
            throw new IllegalStateException(
                    "The root child of PagerContainer must be a ViewPager");
        }
    }

    public LinkagePager getViewPager() {
        return mPager;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d("@@@", "w:" + w + "\nh: " + h);
        // Half of each dimension; for example, 1080 by 600 gives (540, 300).
        mCenter.x = w / 2;
        mCenter.y = h / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that reach the container itself are passed to the pager, so they can move it
        // too.
        return mPager.dispatchTouchEvent(ev);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        // mNeedsRedraw is true only while the scroll state is not idle, so a settled pager causes
        // no extra invalidation.
        if (mNeedsRedraw)
            invalidate();

    }

    @Override
    public void onPageSelected(int position) {
        if (isOverlapEnabled) {
            int i = 0;
            // The window covers up to two pages before the selected one and one after it, capped
            // by the adapter count. For example, position 5 visits 3 to 6, and position 1 visits 0
            // to 2.
            if (position >= 2) i = position - 2;
            // Raise the selected page above its neighbours
            for (; i < mPager.getAdapter().getCount() && i < position + 2; i++) {
                // Items that are not Fragments are treated as Views.
                Object item = mPager.getAdapter().instantiateItem(mPager, i);
                if (item instanceof Fragment) {
                    Fragment f = (Fragment) item;
                    if (i == position) {
                        ViewCompat.setElevation(f.getView(), 8);
                    } else {
                        ViewCompat.setElevation(f.getView(), 0);
                    }
                } else {
                    View f = (View) item;
                    if (i == position) {
                        ViewCompat.setElevation(f, 8);
                    } else {
                        ViewCompat.setElevation(f, 0);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Any dragging or settling state turns redraws on; idle turns them off.
        mNeedsRedraw = (state != LinkagePager.SCROLL_STATE_IDLE);
    }

}
