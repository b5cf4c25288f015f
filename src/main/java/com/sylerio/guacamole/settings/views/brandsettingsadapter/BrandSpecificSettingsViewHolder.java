/*
 * Renders the brand-specific settings row and is the real target behind the adapter's setter
 * forwarding. Setters write state into the bound switches and texts. User input goes the other
 * way, from the annotated handlers to every listener in the shared list. Fields are filled by
 * ButterKnife.bind in the constructor, so they must not be used before it returns.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import android.content.res.Resources;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.settings.views.BrandSettingsViewListener;

import java.util.List;

import java8.lang.Iterables;

class BrandSpecificSettingsViewHolder extends BrandSettingsAdapter.ViewHolder implements IBrandSpecificSettingsView {

    @BindView(R.id.push_notifications_switch)
    Switch mPushNotificationSwitch;
    @BindView(R.id.hd_audio_switch_layout)
    View mHdAudioView;
    @BindView(R.id.hd_audio_switch)
    Switch mHdAudioSwitch;
    @BindView(R.id.list_item)
    View mLocationSelect;
    @BindView(R.id.station_name)
    TextView mChangeStationText;
    @BindView(R.id.settings_title)
    TextView mSettingsTitle;

    private final Resources mResources;

    BrandSpecificSettingsViewHolder(View itemView, List<BrandSettingsViewListener> listeners) {
        super(itemView, listeners);
        ButterKnife.bind(this, itemView);
        mResources = itemView.getResources();
    }

    @Override
    public void setPushNotificationSetting(Boolean pushEnabled) {
        // If the checked state changes, the checked-change listener also fires, so listeners hear
        // about this programmatic update through onNotificationSwitch.
        mPushNotificationSwitch.setChecked(pushEnabled);
    }

    @Override
    public void setHdAudioOptionVisibility(boolean visible) {
        mHdAudioView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHdAudioEnabled(boolean enabled) {
        mHdAudioSwitch.setChecked(enabled);
    }

    @Override
    public void setChangeLocationOptionVisibility(boolean visible, Brand brand) {
        if (visible) {
            // brand is read only in the visible branch, so hiding the option never touches it.
            mChangeStationText.setText(mResources.getString(R.string.change_station, brand.getTitle()));
            mLocationSelect.setVisibility(View.VISIBLE);
        } else {
            mLocationSelect.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSettingsTitle(Brand brand) {
        mSettingsTitle.setText(mResources.getString(R.string.station_settings_name, brand.getTitle()));
    }

    @OnCheckedChanged(R.id.push_notifications_switch)
    void onNotificationSwitch(boolean on) {
        Iterables.forEach(getListeners(), listener -> listener.onPushNotificationSettingChanged(on));
    }

    /**
     * The switch itself is not toggled here. Listeners get the opposite of its current state as a
     * request; for example, a checked switch gives false. The switch changes only when
     * setHdAudioEnabled is later called.
     */
    @OnClick(R.id.hd_audio_switch_layout)
    void onHdAudioClicked() {
        Iterables.forEach(getListeners(), listener -> listener.onHdSettingChangeRequested(!mHdAudioSwitch.isChecked()));
    }


    @OnClick(R.id.list_item)
    void onChangeStationClicked() {
        Iterables.forEach(getListeners(), BrandSettingsViewListener::onChangeLocationClicked);
    }
}
