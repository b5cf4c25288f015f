/*
 * Host that opens a brand's main station screen; EMPTY does nothing when called.
 */
package com.sylerio.guacamole.brand.main.views;

import com.global.guacamole.brand.Brand;

public interface IStationPickerHost {
    IStationPickerHost EMPTY = brand -> {
    };

    void showStationMainScreen(final Brand brand);
}
