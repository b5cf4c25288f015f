/*
 * Builds one pager page per station picker item by inflating the cover layout through an inflater
 * themed for the item's brand, then adds the page to the container. The inflated view itself is
 * the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.sylerio.guacamole.brand.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.global.configuration.style.BrandThemeResolver;
import com.global.core.ContextUtils;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.main.views.StationPickerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StationPickerCoverAdapter extends PagerAdapter {
    private final List<StationPickerItem> mItems = new ArrayList<>();

    /**
     * Copies the items into its own list, so later changes to the caller's collection are not
     * seen.
     */
    public void setData(Collection<StationPickerItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public int getCount() {
        return mItems.size();
    }

    public Object instantiateItem(ViewGroup collection, int position) {
        StationPickerItem item = mItems.get(position);

        LayoutInflater inflater = ContextUtils.createThemedLayoutInflater(
                collection.getContext(),
                LayoutInflater.from(collection.getContext()),
                BrandThemeResolver.getTheme(item.getBrand()));

        // attachToRoot is false so the view can be added explicitly on the next line and returned
        // as the page key.
        View root = inflater.inflate(R.layout.station_picker_cover_item, collection, false);

        collection.addView(root);
        return root;
    }

    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
