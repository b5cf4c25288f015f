/*
 * One station-picker row: a brand and its display name, with data-class equality.
 */
package com.sylerio.guacamole.brand.main.views

import com.global.guacamole.brand.Brand
import java.io.Serializable

data class StationPickerItem(val brand: Brand, val name: String) : Serializable
