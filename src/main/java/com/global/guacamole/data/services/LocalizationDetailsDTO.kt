package com.global.guacamole.data.services

import java.io.Serializable

/** A brand's station for the listener's location and that station's features. */
data class LocalizationDetailsDTO(
    val station: LocalizedStationDTO? = null,
    val features: FeatureListDTO = FeatureListDTO()
) : Serializable

data class LocalizedStationDTO(val id: Int = 0, val name: String = "") : Serializable
