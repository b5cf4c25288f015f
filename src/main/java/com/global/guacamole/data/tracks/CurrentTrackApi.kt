package com.global.guacamole.data.tracks

import io.reactivex.Single
import retrofit2.http.GET

/** The track a station plays now, at the station's track_api_url. */
interface CurrentTrackApi {
    @GET("current")
    fun getCurrentTrack(): Single<TrackDetailsDTO>
}
