/*
 * Backs a list whose position 0 is one brand-specific settings row and whose other positions are
 * legal-page links. setLegalLinks puts a null placeholder at index 0 before handing the list to
 * the base adapter, and getItemViewType maps that index to the settings layout. Once created, the
 * settings row replaces NO_OP so the five setters forward to it. One listener list is shared by
 * reference with every holder, so adding or removing a listener also reaches rows already built.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.global.core.webpage.data.WebPageAsset;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IListenableView;
import com.global.guacamole.types.Mapper;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.settings.views.BrandSettingsViewListener;
import com.sylerio.guacamole.view.RecyclerListAdapter;

import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

public class BrandSettingsAdapter extends RecyclerListAdapter<BrandSettingsAdapter.ViewHolder, WebPageAsset>
        implements IBrandSettingsAdapterView, IListenableView<BrandSettingsViewListener> {

    private static final int FIRST = 1;
    private static final int LINK = 2;
    /**
     * Until the settings row is inflated, setter calls land on NO_OP and are dropped.
     */
    IBrandSpecificSettingsView mBrandSpecificSettingsView = NO_OP;
    private final List<BrandSettingsViewListener> mListeners = new LinkedList<>();

    @Override
    public void addListener(BrandSettingsViewListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(BrandSettingsViewListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        Mapper<Integer, View> inflateLayout = layoutId -> LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        switch (viewType) {
            case FIRST:
                return getBrandSpecificSettingsViewHolder(inflateLayout);
            default:
                return new LegalLinkViewHolder(inflateLayout.map(R.layout.legal_row), mListeners);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position 0 passes the null placeholder, which the settings row ignores through the base
        // no-op bind.
        holder.bind(get(position));
    }

    /**
     * Example: three pages become four items, with the settings row at 0 and links at 1 to 3; the
     * caller's list itself is changed.
     */
    @Override
    public void setLegalLinks(List<WebPageAsset> pages) {
        // placeholder item for the brand-specific settings row at position 0
        pages.add(0, null);
        set(pages);
    }

    /**
     * The field is replaced before listeners are told, so setters they call from
     * onBrandSpecificSettingsReady reach this row rather than NO_OP.
     */
    private ViewHolder getBrandSpecificSettingsViewHolder(Mapper<Integer, View> inflateLayout) {
        mBrandSpecificSettingsView = new BrandSpecificSettingsViewHolder(inflateLayout.map(
                R.layout.brand_specific_settings), mListeners);
        Iterables.forEach(mListeners, BrandSettingsViewListener::onBrandSpecificSettingsReady);
        return (ViewHolder) mBrandSpecificSettingsView;
    }

    @Override
    public void setHdAudioEnabled(boolean enabled) {
        mBrandSpecificSettingsView.setHdAudioEnabled(enabled);
    }

    @Override
    public void setChangeLocationOptionVisibility(boolean visible, Brand brand) {
        mBrandSpecificSettingsView.setChangeLocationOptionVisibility(visible, brand);
    }

    @Override
    public void setSettingsTitle(Brand brand) {
        mBrandSpecificSettingsView.setSettingsTitle(brand);
    }

    @Override
    public void setPushNotificationSetting(Boolean pushEnabled) {
        mBrandSpecificSettingsView.setPushNotificationSetting(pushEnabled);
    }

    @Override
    public void setHdAudioOptionVisibility(boolean visible) {
        mBrandSpecificSettingsView.setHdAudioOptionVisibility(visible);
    }

    /**
     * Holds the adapter's listener list itself, not a copy.
     */
    static abstract class ViewHolder extends RecyclerView.ViewHolder {

        private final List<BrandSettingsViewListener> mListeners;

        public ViewHolder(View itemView, List<BrandSettingsViewListener> listeners) {
            super(itemView);
            mListeners = listeners;
        }

        List<BrandSettingsViewListener> getListeners() {
            return mListeners;
        }

        void bind(WebPageAsset asset) {
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only index 0, where setLegalLinks puts the placeholder, uses the settings layout.
        return (position == 0 ? FIRST : LINK);
    }
}
