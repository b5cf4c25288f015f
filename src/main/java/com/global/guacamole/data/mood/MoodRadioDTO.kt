/*
 * Holds a nullable radio stream URL, track API URL and live-stream query template, mapped from
 * snake_case JSON keys.
 */
package com.global.guacamole.data.mood

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoodRadioDTO(
    @SerializedName("stream_url")
    val streamUrl: String? = null,
    @SerializedName("track_api_url")
    val trackApiUrl: String? = null,
    @SerializedName("live_stream_query_template")
    val liveStreamQueryTemplate: String? = null
) : Serializable
