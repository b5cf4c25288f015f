/*
 * Single-method callback with no arguments, invoked through onPressed.
 */
package com.sylerio.guacamole.brand.main.views;

public interface StationPickerViewListener {
    void onPressed();
}
