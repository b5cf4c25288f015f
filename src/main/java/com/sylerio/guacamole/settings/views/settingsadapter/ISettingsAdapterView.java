/*
 * Combines the general-settings setters with IBrandSettingsLabelView and adds setData, which takes
 * the StationPickerItem rows.
 */
package com.sylerio.guacamole.settings.views.settingsadapter;

import com.sylerio.guacamole.brand.main.views.StationPickerItem;

import java.util.List;

public interface ISettingsAdapterView extends IGeneralSettingsView, IBrandSettingsLabelView {

    void setData(List<StationPickerItem> items);

}
