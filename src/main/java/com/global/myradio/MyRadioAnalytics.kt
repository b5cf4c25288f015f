package com.global.myradio

import com.global.guacamole.brand.Brand
import com.global.guacamole.types.Logger

/** The My Radio screen's events. No analytics vendor is part of this build: each event is logged. */
class MyRadioAnalytics {

    fun backToLiveExpandedPressed(stationId: Int, brand: Brand) =
        LOG.d("myradio_back_to_live_expanded station_id=$stationId brand=${brand.name}")

    fun skipExpandedPressed(brand: Brand, trackId: String?, title: String?, artist: String?) =
        LOG.d("myradio_skip_expanded brand=${brand.name} track_id=$trackId title=$title artist=$artist")

    private companion object {
        val LOG: Logger = Logger.FACTORY.create(MyRadioAnalytics::class.java)
    }
}
