package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus
import io.reactivex.functions.Function

/**
 * Maps a StreamStatus.State to a basic boolean that indicates whether the audio stream is buffering
 */
internal object IsBufferingMapper: Function<StreamStatus.State, Boolean> {
    /**
     * Only BUFFERING maps to true. Every other state, including any added to the enum later, maps
     * to false.
     */
    override fun apply(it: StreamStatus.State) =
            when (it) {
                StreamStatus.State.BUFFERING -> true
                else -> false
            }
}
