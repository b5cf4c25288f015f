/*
 * Connects BrandSpecificSettingsViewHolder to its inflated layout. The constructor looks up each
 * required view by id, stores it into the holder's fields, and wires the switch and two clickable
 * views to the holder's handler methods. It also keeps its own references to those three views so
 * unbind can detach their listeners. unbind clears the holder's fields and listeners and may run
 * only once; a second call throws.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class BrandSpecificSettingsViewHolder_ViewBinding implements Unbinder {
    private BrandSpecificSettingsViewHolder target;

    /**
     * Held only so unbind can remove the listeners set on these views.
     */
    private View view86e;
    private View view86f;
    private View view870;

    public BrandSpecificSettingsViewHolder_ViewBinding(final BrandSpecificSettingsViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception naming this field and method if the layout has
        // no such id, so the layout must contain every id used here.
        view = Utils.findRequiredView(source, R.id.push_notifications_switch, "field 'mPushNotificationSwitch' and method 'onNotificationSwitch'");
        target.mPushNotificationSwitch = Utils.castView(view, R.id.push_notifications_switch, "field 'mPushNotificationSwitch'", Switch.class);
        view86e = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onNotificationSwitch(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.hd_audio_switch_layout, "field 'mHdAudioView' and method 'onHdAudioClicked'");
        target.mHdAudioView = view;
        view86f = view;
        // DebouncingOnClickListener drops clicks that follow another too closely, so rapid taps do
        // not each reach onHdAudioClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHdAudioClicked();
            }
        });
        target.mHdAudioSwitch = Utils.findRequiredViewAsType(source, R.id.hd_audio_switch, "field 'mHdAudioSwitch'", Switch.class);
        view = Utils.findRequiredView(source, R.id.list_item, "field 'mLocationSelect' and method 'onChangeStationClicked'");
        target.mLocationSelect = view;
        view870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeStationClicked();
            }
        });
        target.mChangeStationText = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'mChangeStationText'", TextView.class);
        target.mSettingsTitle = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'mSettingsTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Because target is cleared below, any later unbind hits this null check and throws.
        BrandSpecificSettingsViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mPushNotificationSwitch = null;
        target.mHdAudioView = null;
        target.mHdAudioSwitch = null;
        target.mLocationSelect = null;
        target.mChangeStationText = null;
        target.mSettingsTitle = null;
        ((CompoundButton) view86e).setOnCheckedChangeListener(null);
        view86e = null;
        view86f.setOnClickListener(null);
        view86f = null;
        view870.setOnClickListener(null);
        view870 = null;
    }
}
