// Stand-in for the audio device (decoder and speaker), which can't be had here. It plays nothing:
// it fetches a track's URL over HTTP, reports BUFFERING, PLAYING, PAUSED and STOPPED, and a position
// that advances with the clock. A JSON reply (live and mood streams) is the list of track ids the
// stream carries and goes to MetadataModel; any other reply is on-demand audio whose duration comes
// from its Content-Length at 128 kbit/s.
package com.sylerio.audioservice.player

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.guacamole.data.playback.MetadataTrackDTO
import com.global.guacamole.playback.streams.StreamStatus.State
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.google.gson.Gson
import com.sylerio.audioservice.metadata.MetadataModel
import java.io.IOException
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class StandInAudioOutput(
    private val metadataModel: MetadataModel,
    private val urls: VariableUrlsProvider
) : AudioOutput {

    override var listener: AudioOutput.Listener? = null

    private val main = Handler(Looper.getMainLooper())
    private val fetcher = Executors.newSingleThreadExecutor { Thread(it, "audio-fetch").apply { isDaemon = true } }
    private val tick = Runnable { onTick() }

    /** Bumped by stop(): tracks handed over before it are dropped. */
    @Volatile private var stops = 0
    /** Bumped whenever the current fetch or clock is abandoned. */
    private var generation = 0
    @Volatile private var state = State.STOPPED
    private var identifier: StreamIdentifier<*>? = null
    private var ready = false
    private var durationMs = 0
    private var startPositionMs = 0
    private var playingSince = 0L

    override val positionMs: Int
        get() = if (state == State.PLAYING) startPositionMs + (SystemClock.uptimeMillis() - playingSince).toInt()
        else startPositionMs

    override fun isPlaying() = state == State.PLAYING

    /**
     * An empty body, since this class decodes no audio and so holds no buffers to drop.
     */
    override fun clearTrackBuffers() {}

    override fun <T : Serializable?> play(track: PlayerTrack, streamIdentifier: StreamIdentifier<T>) {
        val token = stops
        main.post { if (token == stops) start(track, streamIdentifier) }
    }

    /**
     * Crossfade is plain play here: the new track replaces the current one at once, with no
     * overlap.
     */
    override fun <T : Serializable?> crossfade(track: PlayerTrack, streamIdentifier: StreamIdentifier<T>) =
        play(track, streamIdentifier)

    override fun pause() {
        if (state == State.PLAYING) {
            startPositionMs = positionMs
            main.removeCallbacks(tick)
            report(State.PAUSED)
            listener?.onProgress(startPositionMs, durationMs)
        } else if (state == State.BUFFERING) {
            report(State.PAUSED)
        }
    }

    override fun resume() {
        if (state != State.PAUSED) return
        if (ready) startClock() else report(State.BUFFERING)
    }

    override fun stop() {
        stops++
        halt()
    }

    override fun seekTo(positionMs: Int) {
        if (durationMs == 0 || state == State.STOPPED) return
        startPositionMs = positionMs.coerceIn(0, durationMs)
        playingSince = SystemClock.uptimeMillis()
        listener?.onProgress(startPositionMs, durationMs)
    }

    private fun start(track: PlayerTrack, streamIdentifier: StreamIdentifier<*>) {
        val token = ++generation
        main.removeCallbacks(tick)
        identifier = streamIdentifier
        ready = false
        durationMs = 0
        startPositionMs = 0
        report(State.BUFFERING)
        val url = urls.get(track.uri)
        fetcher.execute {
            val result = try {
                fetch(url)
            } catch (e: Exception) {
                e
            }
            main.post { if (token == generation) loaded(result) }
        }
    }

    private fun fetch(url: String): Loaded {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            if (connection.responseCode >= 400) throw IOException("HTTP ${connection.responseCode} for $url")
            if (connection.contentType.orEmpty().startsWith("application/json")) {
                val tracks = connection.inputStream.reader().use { Gson().fromJson(it, Array<MetadataTrackDTO>::class.java) }
                return Loaded(0, tracks.toList())
            }
            // No audio is decoded, so the duration is only an estimate from the byte count at a
            // fixed 128 kbit/s. For example, 1,600,000 bytes give 1,600,000 × 8 / 128 = 100,000
            // ms. An unknown length (-1) is clamped to 0, which leaves durationMs at 0, so onTick
            // never ends the track and seekTo does nothing.
            return Loaded((connection.contentLengthLong.coerceAtLeast(0) * 8 / BITS_PER_MS).toInt(), null)
        } finally {
            connection.disconnect()
        }
    }

    private fun loaded(result: Any) {
        if (result is Loaded) {
            ready = true
            durationMs = result.durationMs
            result.tracks?.let(metadataModel::set)
            if (state == State.BUFFERING) startClock()
        } else {
            val failed = identifier ?: return
            halt()
            listener?.onError(failed, result as Exception)
        }
    }

    private fun startClock() {
        playingSince = SystemClock.uptimeMillis()
        report(State.PLAYING)
        onTick()
    }

    private fun onTick() {
        val position = positionMs
        if (durationMs in 1..position) {
            val ended = identifier ?: return
            startPositionMs = durationMs
            listener?.onProgress(durationMs, durationMs)
            halt()
            listener?.onComplete(ended, durationMs)
            return
        }
        listener?.onProgress(position, durationMs)
        main.postDelayed(tick, TICK_MS)
    }

    private fun halt() {
        generation++
        main.removeCallbacks(tick)
        if (state != State.STOPPED) report(State.STOPPED)
    }

    private fun report(newState: State) {
        state = newState
        identifier?.let { listener?.onState(it, newState) }
    }

    private class Loaded(val durationMs: Int, val tracks: List<MetadataTrackDTO>?)

    private companion object {
        const val TIMEOUT_MS = 10_000
        const val TICK_MS = 1_000L
        /** 128 kbit/s is 16 bytes per millisecond. */
        const val BITS_PER_MS = 128
    }
}
