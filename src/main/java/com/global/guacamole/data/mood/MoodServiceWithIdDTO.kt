/*
 * Maps one mood service entry from JSON with Gson, keeping the theme and sub-theme names private
 * and exposing them only through the BrandThemable overrides. Instances compare by sortOrder, so a
 * list of them can be ordered with sorted().
 */
package com.global.guacamole.data.mood

import com.global.guacamole.data.services.BrandThemable
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MoodServiceWithIdDTO(
        @SerializedName("logos")
        val logos: MoodsLogosDTO? = null,
        @SerializedName("features")
        val features: MoodFeaturesDTO? = null,
        @SerializedName("parent")
        val parent: Int = 0,
        @SerializedName("detail")
        val detail: String? = null,
        @SerializedName("station")
        val station: MoodStationDTO? = null,
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("theme")
        private val themeName: String? = null,
        @SerializedName("sub_theme")
        private val subTheme: String? = null,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("sort_order")
        val sortOrder: Int? = null // used for ordering
) : Serializable, BrandThemable, Comparable<MoodServiceWithIdDTO> {

    /**
     * Gson and Java serialization skip this transient delegate; the BrandTheme is built from
     * themeName and subTheme on the first getBrandTheme call, and the same instance is returned
     * after that.
     */
    @delegate:Transient
    private val theme: BrandThemable.BrandTheme by lazy {
        BrandThemable.BrandTheme(themeName, subTheme)
    }

    override fun getThemeName(): String? {
        return themeName
    }

    override fun getSubTheme(): String? {
        return subTheme
    }

    override fun getBrandTheme(): BrandThemable.BrandTheme {
        return theme
    }

    override fun compareTo(other: MoodServiceWithIdDTO): Int {
        when {
            // Entries without a sortOrder come first and tie with each other; for example,
            // sortOrders 3, null, 1 sort as null, 1, 3.
            sortOrder == null -> return if (other.sortOrder != null) -1 else 0
            other.sortOrder == null -> return 1
            else -> return sortOrder.compareTo(other.sortOrder)
        }
    }
}
