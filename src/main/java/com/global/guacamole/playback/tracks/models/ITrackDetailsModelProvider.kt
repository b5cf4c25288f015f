package com.global.guacamole.playback.tracks.models

import com.global.guacamole.brand.Brand

/** The track details of each brand's live radio. */
interface ITrackDetailsModelProvider {
    fun getRadioTrackDetailsModel(brand: Brand): TrackDetailsModel
}
