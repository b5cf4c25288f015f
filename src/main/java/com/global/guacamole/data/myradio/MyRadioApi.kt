package com.global.guacamole.data.myradio

import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/** The backend's My Radio service: the playlist made for a brand's listener. */
interface MyRadioApi {
    @GET("myradio/{brandId}")
    fun playlist(@Path("brandId") brandId: Int): Single<MyRadioPlaylistDTO>
}

data class MyRadioPlaylistDTO(val tracks: List<MyRadioTrackDTO> = emptyList())

/** A track of a My Radio playlist: its id in the brand's track API, where its audio is, and whether it may be skipped. */
data class MyRadioTrackDTO(
    val id: String = "",
    @SerializedName("stream_url") val streamUrl: String = "",
    val skippable: Boolean = false
)
