package com.sylerio.audioservice.notification

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.tracks.data.IImageUrl

/** What the playback notification shows of a stream. */
data class StreamMetadata(
    val brand: Brand,
    val title: String,
    val subtitle: String,
    val imageUrl: IImageUrl = IImageUrl.EMPTY,
    val type: StreamType,
    val id: String
)
