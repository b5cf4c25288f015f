/*
 * Gson model of a station's config; brand_root has no SerializedName, so its JSON key must match
 * the property name exactly.
 */
package com.global.guacamole.data.bff.stations

data class StationConfigDTO(
    val station: StationDetailDTO,
    val brand_root: String,
    val features: FeaturesDTO
)
