package com.global.myradio.models

import com.global.guacamole.data.tracks.TrackDetailsDTO
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.tracks.data.TrackInfo

/** A track of a My Radio playlist, with its details from the brand's track API. */
class MyRadioTrackInfo(details: TrackDetailsDTO, skippable: Boolean) :
    TrackInfo(StreamType.MYRADIO, details, skippable, TrackType.SONG)
