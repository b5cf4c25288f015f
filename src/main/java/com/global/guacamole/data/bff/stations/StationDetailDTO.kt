/*
 * Station details, of which only the hub background URL is read, from hub_background.
 */
package com.global.guacamole.data.bff.stations

import com.google.gson.annotations.SerializedName

data class StationDetailDTO(
    @SerializedName("hub_background")
    val hubBackgroundUrl: String
)
