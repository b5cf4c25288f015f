/*
 * Entry for a mood station selection list; with every field defaulted, a no-argument instance has
 * id 0, empty strings, Brand.GLOBAL and no image.
 */
package com.sylerio.guacamole.mood.models

import com.global.guacamole.brand.Brand

data class MoodStationSelectionItemModel(
        val id: Int = 0,
        val name: String = "",
        val displayName: String = "",
        val description: String = "",
        val brand: Brand = Brand.GLOBAL,
        val imageUrl: String? = null
)
