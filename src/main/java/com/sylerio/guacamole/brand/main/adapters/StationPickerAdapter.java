/*
 * Supplies a pager with one fragment per station picker item, built from the item's brand and
 * name; setData replaces the list and announces the change. Item ids are drawn at random, so pages
 * are not matched to fragments created earlier, and destroyItem tears removed fragments down
 * fully.
 */
package com.sylerio.guacamole.brand.main.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sylerio.guacamole.brand.main.views.StationPickerItem;
import com.sylerio.guacamole.brand.main.views.StationPickerItemFragment;

import java.util.Collections;
import java.util.List;
import java.util.Random;

public class StationPickerAdapter extends FragmentPagerAdapter {
    private final Random mRandomGenerator = new Random();

    /**
     * Starts empty, so the count is 0 until setData is called.
     */
    private List<StationPickerItem> mItems = Collections.emptyList();

    public StationPickerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public List<StationPickerItem> getData() {
        return mItems;
    }

    public void setData(List<StationPickerItem> items) {
        mItems = Collections.unmodifiableList(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Fragment getItem(int position) {
        StationPickerItem stationPickerItem = mItems.get(position);
        return StationPickerItemFragment.create(stationPickerItem.getBrand(), stationPickerItem.getName());
    }

    /**
     * FragmentPagerAdapter tags each fragment with this id and looks the tag up when
     * instantiating; a fresh random value on each call means the lookup misses and getItem builds
     * a new fragment.
     */
    @Override
    public long getItemId(int position) {
        return mRandomGenerator.nextLong();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // No later instantiation finds a page's fragment again (see getItemId), so it is removed
        // rather than detached.
        Fragment fragment = (Fragment) object;
        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }
}
