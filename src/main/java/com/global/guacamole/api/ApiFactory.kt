package com.global.guacamole.api

import com.global.guacamole.data.tracks.TrackApi
import retrofit2.Retrofit

/** Creates the clients whose base URL comes with the data, sharing the backend's HTTP client. */
class ApiFactory(private val retrofit: Retrofit) {
    /** [url] is a station's track_api_url and ends with a slash. */
    fun createTrackApi(url: String): TrackApi = retrofit.newBuilder().baseUrl(url).build().create(TrackApi::class.java)
}
