package com.global.guacamole.data.schedule

import com.global.core.schedule.utils.EpisodeImageUrl
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/** One episode of a station's schedule, on air from [from] until [to]. */
data class ScheduleEpisodeDTO(
    val from: Date = Date(0),
    val to: Date = Date(0),
    val title: String = "",
    @SerializedName("image_url")
    val imageUrl: String = ""
) : Serializable {
    val episodeImageUrl: EpisodeImageUrl
        get() = EpisodeImageUrl(imageUrl)
}
