/*
 * Wraps one station entry, whose JSON config object is read into stationConfig.
 */
package com.global.guacamole.data.bff.stations

import com.google.gson.annotations.SerializedName

data class StationDTO(
    @SerializedName("config")
    val stationConfig: StationConfigDTO
)
