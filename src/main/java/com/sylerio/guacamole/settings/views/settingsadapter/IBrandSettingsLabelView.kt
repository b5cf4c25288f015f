/*
 * Lets a caller show or hide the station settings header.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

interface IBrandSettingsLabelView {
    fun setStationSettingsHeaderVisibility(isVisible: Boolean)
}
