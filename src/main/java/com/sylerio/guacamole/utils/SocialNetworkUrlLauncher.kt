package com.sylerio.guacamole.utils

import com.global.guacamole.data.services.SocialFeatureDTO
import com.sylerio.guacamole.live.views.ISocialView
import rx.functions.Func1

/** Opens one social network's page of an account, read from the social data it is launched with. */
class SocialNetworkUrlLauncher<T>(
    private val view: ISocialView,
    private val webUrlPrefix: String,
    private val appUrlPrefix: String,
    private val feature: Func1<T, SocialFeatureDTO?>,
    val analyticsEventName: String
) {
    fun launch(social: T) {
        val id = feature.call(social)?.id
        if (!id.isNullOrEmpty()) {
            view.openAppOrUrl(appUrlPrefix + id, webUrlPrefix + id)
        }
    }
}
