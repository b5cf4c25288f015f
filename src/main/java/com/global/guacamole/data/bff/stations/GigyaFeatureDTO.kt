/*
 * Gson model of the Gigya feature, mapping the JSON keys station_prefix, station_name and
 * station_id onto shorter property names.
 */
package com.global.guacamole.data.bff.stations

import com.google.gson.annotations.SerializedName

data class GigyaFeatureDTO(
    @SerializedName("station_prefix") val prefix: String,
    @SerializedName("station_name") val name: String,
    @SerializedName("station_id") val id: String
)
