package com.global.guacamole.playback.streams

import java.io.Serializable

/** A podcast episode as played: episode fields plus its show's author and ads flag. */
data class PodcastModel(
    val id: String,
    val parentId: String,
    val author: String?,
    val title: String,
    val showTitle: String,
    val pubDate: String?,
    val extendedPubDate: String?,
    val imageUrl: String?,
    val streamUrl: String,
    val hasAds: Boolean
) : Serializable

/** A podcast episode streamed from the backend; the origin goes to analytics. */
class PodcastStreamModel(
    model: PodcastModel,
    val audioPlaybackOrigin: String = "remote"
) : StreamModel<PodcastModel>(model) {

    override fun getStreamType(): StreamType = StreamType.PODCAST
}
