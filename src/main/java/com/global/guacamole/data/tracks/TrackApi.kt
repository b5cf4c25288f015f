package com.global.guacamole.data.tracks

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** A station's track API: its current track and the details of a track of its stream. */
interface TrackApi : CurrentTrackApi {
    @GET("tracks/{id}")
    fun getTrackDetails(@Path("id") id: String): Single<TrackDetailsDTO>
}
