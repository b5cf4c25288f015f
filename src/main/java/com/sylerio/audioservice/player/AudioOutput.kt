package com.sylerio.audioservice.player

import com.global.core.player.IStreamPlayer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

/**
 * The audio device. Stream models hand it tracks (from any thread); the engine drives the rest on
 * the main thread, and hears back on the main thread.
 */
interface AudioOutput : IStreamPlayer {
    var listener: Listener?

    /** Where the current track is, in milliseconds. */
    val positionMs: Int

    fun pause()

    fun resume()

    fun stop()

    fun seekTo(positionMs: Int)

    interface Listener {
        fun onState(streamIdentifier: StreamIdentifier<*>, state: StreamStatus.State)

        /** Position and duration in milliseconds; the duration is 0 for a live stream. */
        fun onProgress(positionMs: Int, durationMs: Int)

        fun onError(streamIdentifier: StreamIdentifier<*>, error: Exception)

        fun onComplete(streamIdentifier: StreamIdentifier<*>, positionMs: Int)
    }
}
