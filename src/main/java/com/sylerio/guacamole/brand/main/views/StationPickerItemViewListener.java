/*
 * Callback fired when a station card's go-to-station button or image is tapped.
 */
package com.sylerio.guacamole.brand.main.views;

public interface StationPickerItemViewListener {
    void onGoToStationClicked();
}
