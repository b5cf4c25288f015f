/*
 * Gson model for a station's feature settings, holding just the Gigya block.
 */
package com.global.guacamole.data.bff.stations

data class FeaturesDTO(
    val gigya: GigyaFeatureDTO
)
