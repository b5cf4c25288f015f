/*
 * Maps a track's id, title, artist and image URL, each nullable and null by default.
 */
package com.global.guacamole.data.tracks

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One track as the track API describes it. */
data class TrackDetailsDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("artist")
    val artist: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null
) : Serializable {
    companion object {
        @JvmField
        val EMPTY = TrackDetailsDTO()
    }
}
