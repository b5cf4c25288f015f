/*
 * Shows one brand row in the settings list. bind puts the brand's logo and name on the row and
 * stores the brand as the row's tag; a click reads that tag back and passes the brand to every
 * listener in the shared list. The logo is not a fixed drawable but is read from the brand's
 * theme.
 */
package com.sylerio.guacamole.settings.views.settingsadapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.configuration.style.BrandThemeResolver;
import com.global.core.adapter.WidgetViewHolder;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.main.views.StationPickerItem;
import com.sylerio.guacamole.settings.views.SettingsViewListener;

import java.util.List;

import java8.lang.Iterables;

class BrandSettingsViewHolder extends WidgetViewHolder {
    /**
     * Held by reference, so listeners added to or removed from the caller's list later are seen on
     * the next click.
     */
    private final List<SettingsViewListener> listeners;

    @BindView(R.id.list_item) View mItemView;
    @BindView(R.id.station_name) TextView mTextView;
    @BindView(R.id.image) ImageView mImageView;

    BrandSettingsViewHolder(final View view, final List<SettingsViewListener> listeners) {
        super(view);
        this.listeners = listeners;
        // Fills the @BindView fields, which bind and the click handler rely on, so it must run
        // before either is used.
        ButterKnife.bind(this, view);
    }

    public void bind(StationPickerItem item) {
        mImageView.setImageDrawable(getLogoFrom(item, mImageView.getContext()));

        mTextView.setText(item.getName());

        // The click handler reads this tag back and casts it to Brand, so the row carries its
        // brand without keeping the item.
        mItemView.setTag(item.getBrand());
    }

    @OnClick(R.id.list_item)
    void onItemClicked(View v) {
        // Listeners are called in list order. Before bind has run, the tag is null and null is
        // passed on.
        Iterables.forEach(listeners, listener -> listener.onBrandSettingClicked((Brand) v.getTag()));
    }

    // Resolves the light logo drawable from the brand's theme.
    private Drawable getLogoFrom(StationPickerItem item, Context context) {
        // Applies the brand's theme and asks it only for lightLogo, so that attribute sits at
        // index 0 of the result.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                BrandThemeResolver.getTheme(item.getBrand()), new int[]{R.attr.lightLogo});

        // A default of 0 is returned when the theme does not define lightLogo, so that theme must
        // define it for a drawable to be found.
        Drawable drawable = context.getResources().getDrawable(a.getResourceId(0, 0));

        // Recycled after the id is read, since the TypedArray must not be touched once it is
        // recycled.
        a.recycle();

        return drawable;
    }
}
