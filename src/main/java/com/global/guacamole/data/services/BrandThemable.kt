package com.global.guacamole.data.services

import java.io.Serializable

/** A backend item that carries a brand theme (theme and sub theme names). */
interface BrandThemable : BrandThemeSource {
    fun getThemeName(): String?

    fun getSubTheme(): String?

    data class BrandTheme(val themeName: String?, val subTheme: String?) : Serializable
}
