package com.global.guacamole.data.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The features of a localized station; each block is empty when its key is absent. */
data class FeatureListDTO(
    val radio: RadioFeatureDTO = RadioFeatureDTO(),
    val changeLocation: ChangeLocationFeatureDTO = ChangeLocationFeatureDTO(),
    val settings: SettingsFeatureDTO = SettingsFeatureDTO(),
    val legal: LegalLinksFeatureDTO = LegalLinksFeatureDTO()
) : Serializable

/** The station's live stream and track API; empty HD fields mean the station has no HD stream. */
data class RadioFeatureDTO(
    val streamUrl: String = "",
    val trackApiUrl: String = "",
    val hdStreamUrl: String = "",
    val hdStreamQueryTemplate: String = ""
) : Serializable

data class ChangeLocationFeatureDTO(@SerializedName("enabled") val isEnabled: Boolean = false) : Serializable

data class SettingsFeatureDTO(val label: String = "") : Serializable

data class LegalLinksFeatureDTO(val links: List<LegalLinkDTO> = emptyList()) : Serializable

data class LegalLinkDTO(val title: String = "", val url: String = "") : Serializable
