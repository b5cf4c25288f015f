package com.global.guacamole.playback.playbar

import com.global.guacamole.playback.tracks.data.IImageUrl

/** What a playbar shows of the current stream. */
data class LegacyPlaybarMetadata(
    val title: String,
    val subtitle: CharSequence,
    val details: CharSequence,
    val imageUrl: IImageUrl?
)
