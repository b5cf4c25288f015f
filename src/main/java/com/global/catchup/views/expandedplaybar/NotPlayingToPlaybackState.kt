package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.functions.Function

// Maps the current "not playing" flag to the state the playback should switch to.
internal object NotPlayingToPlaybackState : Function<Boolean, StreamStatus.State> {
    override fun apply(isNotPlaying: Boolean): StreamStatus.State =
            when {
                // The result flips the flag, for example true (not playing) gives PLAYING and
                // false gives PAUSED.
                isNotPlaying -> StreamStatus.State.PLAYING
                else -> StreamStatus.State.PAUSED
            }
}
