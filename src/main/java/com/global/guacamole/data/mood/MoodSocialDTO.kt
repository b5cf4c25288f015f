/*
 * Holds an optional title and one nullable SocialFeatureDTO per social network; with no
 * @SerializedName, Gson matches the JSON keys to the property names.
 */
package com.global.guacamole.data.mood

import com.global.guacamole.data.services.SocialFeatureDTO

import java.io.Serializable

data class MoodSocialDTO(
        val title: String? = null,
        val instagram: SocialFeatureDTO? = null,
        val twitter: SocialFeatureDTO? = null,
        val snapchat: SocialFeatureDTO? = null,
        val facebook: SocialFeatureDTO? = null
) : Serializable
