/*
 * Maps a brand to a style resource id, through two parallel functions with one branch for each
 * listed brand. A brand that is not listed, or null, gets the Global style.
 */
package com.global.configuration.style

import com.global.core.R
import com.global.guacamole.brand.Brand

/** The app theme of each brand, and the theme of its mood screens. No brand means GLOBAL. */
object BrandThemeResolver {

    @JvmStatic
    fun getTheme(brand: Brand?): Int = when (brand) {
        Brand.CAPITAL -> R.style.BrandTheme_Capital
        Brand.CAPITAL_XTRA -> R.style.BrandTheme_CapitalXtra
        Brand.CAPITAL_DANCE -> R.style.BrandTheme_CapitalDance
        Brand.CLASSIC -> R.style.BrandTheme_Classic
        Brand.HEART -> R.style.BrandTheme_Heart
        Brand.LBC -> R.style.BrandTheme_Lbc
        Brand.GOLD -> R.style.BrandTheme_Gold
        Brand.RADIOX -> R.style.BrandTheme_RadioX
        Brand.SMOOTH -> R.style.BrandTheme_Smooth
        else -> R.style.BrandTheme_Global
    }

    /**
     * Keep these branches in step with getTheme. A brand added to only one function would pair its
     * own app theme with the Global mood theme.
     */
    @JvmStatic
    fun getMoodTheme(brand: Brand?): Int = when (brand) {
        Brand.CAPITAL -> R.style.MoodTheme_Capital
        Brand.CAPITAL_XTRA -> R.style.MoodTheme_CapitalXtra
        Brand.CAPITAL_DANCE -> R.style.MoodTheme_CapitalDance
        Brand.CLASSIC -> R.style.MoodTheme_Classic
        Brand.HEART -> R.style.MoodTheme_Heart
        Brand.LBC -> R.style.MoodTheme_Lbc
        Brand.GOLD -> R.style.MoodTheme_Gold
        Brand.RADIOX -> R.style.MoodTheme_RadioX
        Brand.SMOOTH -> R.style.MoodTheme_Smooth
        else -> R.style.MoodTheme_Global
    }
}
