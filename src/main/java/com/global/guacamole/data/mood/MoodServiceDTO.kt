package com.global.guacamole.data.mood

import com.global.guacamole.data.services.BrandThemable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoodServiceDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("logos")
    val logos: MoodsLogosDTO? = null,
    @SerializedName("features")
    val features: MoodFeaturesDTO? = null,
    @SerializedName("parent")
    val parent: Int? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("station")
    val station: MoodStationDTO,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("themeName")
    private val themeName: String? = null,
    @SerializedName("sub_theme")
    private val subTheme: String? = null,
    @SerializedName("description")
    val description: String
) : Serializable, BrandThemable {
    /**
     * A missing theme name or sub theme each falls back to "GLOBAL" on its own.
     */
    override fun getThemeName(): String = themeName ?: "GLOBAL"

    override fun getSubTheme(): String = subTheme ?: "GLOBAL"

    /**
     * Built once on first access from the resolved names, so every getBrandTheme call returns the
     * same instance. Gson builds this class without running initializers, so the field starts null.
     */
    @Transient
    private var theme: BrandThemable.BrandTheme? = null

    override fun getBrandTheme(): BrandThemable.BrandTheme = theme ?: BrandThemable.BrandTheme(
        themeName = getThemeName(),
        subTheme = getSubTheme()
    ).also { theme = it }
}
