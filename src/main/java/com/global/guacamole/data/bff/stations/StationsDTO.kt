/*
 * Top-level response of the stations endpoint, holding the list of station entries.
 */
package com.global.guacamole.data.bff.stations

data class StationsDTO(
    val stations: List<StationDTO>
)
