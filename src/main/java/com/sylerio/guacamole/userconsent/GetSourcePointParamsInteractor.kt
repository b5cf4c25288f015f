/*
 * Builds the consent parameters for the current build's brand and wraps them in an
 * already-completed Single. Fixed values are combined with a per-brand site id and site name
 * chosen from BuildConfig.DEFAULT_BRAND.
 */
package com.sylerio.guacamole.userconsent

import com.global.guacamole.brand.Brand
import com.global.userconsent.sourcepoint.SourcePointParams
import com.sylerio.guacamole.BuildConfig
import io.reactivex.Single
import javax.inject.Inject

class GetSourcePointParamsInteractor @Inject constructor() {

    /**
     * showPrivacyManager is passed straight through, and the brand lookup runs on every call
     * before the Single is created, not on subscription.
     */
    fun getSourcePointParams(showPrivacyManager: Boolean): Single<SourcePointParams> {
        val siteInfo = getSiteInfo()
        return Single.just(
                SourcePointParams(
                        970,
                        siteInfo.id,
                        siteInfo.name,
                        "169251",
                        showPrivacyManager
                )
        )
    }

    private data class SiteInfo(val id: Int, val name: String)

    /**
     * Any brand without its own branch falls back to the shared site id 6086 and its name.
     */
    private fun getSiteInfo() = when (BuildConfig.DEFAULT_BRAND) {
        Brand.CAPITAL -> SiteInfo(6089, "CapitalFMAndroid")
        Brand.CAPITAL_XTRA -> SiteInfo(6090, "CapitalXtraAndroid")
        Brand.CLASSIC -> SiteInfo(6091, "ClassicFMAndroid")
        Brand.HEART -> SiteInfo(6092, "HeartAndroid")
        Brand.LBC -> SiteInfo(6093, "LBCAndroid")
        Brand.GOLD -> SiteInfo(6094, "GoldAndroid")
        Brand.RADIOX -> SiteInfo(6095, "RadioXAndroid")
        Brand.SMOOTH -> SiteInfo(6096, "SmoothAndroid")
        Brand.CAPITAL_DANCE -> SiteInfo(13729, "CapitalDanceAndroid")
        else -> SiteInfo(6086, "GlobalPlayerAndroid")
    }

}
