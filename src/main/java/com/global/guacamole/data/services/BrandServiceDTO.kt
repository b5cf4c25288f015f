/*
 * Maps a brand service's JSON fields and keeps the theme names private behind the BrandThemable
 * getters. Its compareTo lets lists of brands be sorted.
 */
package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A brand offered in the station picker, ordered by sort_order (absent ones last). */
data class BrandServiceDTO(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("theme")
    private val themeName: String? = null,
    @SerializedName("sub_theme")
    private val subTheme: String? = null,
    @SerializedName("sort_order")
    val sortOrder: Int? = null
) : Serializable, BrandThemable, Comparable<BrandServiceDTO> {

    override fun getThemeName(): String? = themeName

    override fun getSubTheme(): String? = subTheme

    /**
     * Builds a new BrandTheme from both names on each call, nulls included.
     */
    override fun getBrandTheme(): BrandThemable.BrandTheme = BrandThemable.BrandTheme(themeName, subTheme)

    /**
     * A missing order counts as Int.MAX_VALUE. Orders 2 and null compare as 2 against MAX_VALUE,
     * so the null one sorts after. Two nulls compare equal.
     */
    override fun compareTo(other: BrandServiceDTO): Int =
        compareValues(sortOrder ?: Int.MAX_VALUE, other.sortOrder ?: Int.MAX_VALUE)
}
