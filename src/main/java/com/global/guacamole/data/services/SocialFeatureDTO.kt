package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A brand's account on one social network. */
data class SocialFeatureDTO(
    @SerializedName("id")
    val id: String? = null
) : Serializable
