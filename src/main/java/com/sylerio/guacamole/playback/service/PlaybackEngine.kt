/*
 * Turns play, pause, seek and skip requests into work on one stream model attached to the audio
 * output, and republishes the output's callbacks as status and progress subjects. Commands pass
 * through onMain, so they run on the main thread in the order they were posted. start releases the
 * previous model, resets the metadata and progress, and publishes PRELOADING before it creates and
 * attaches the new model. publish uses the status subject's current value to drop output reports
 * about other streams and repeats of the same status.
 */
package com.sylerio.guacamole.playback.service

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamStatus.State
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.audioservice.metadata.MetadataModel
import com.sylerio.audioservice.player.AudioOutput
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

/**
 * Plays one stream at a time on the audio output and tells everyone its status and progress.
 * Calls from any thread are carried out on the main thread, in order.
 */
class PlaybackEngine(
    private val output: AudioOutput,
    private val providers: StreamModelProviders,
    private val metadataModel: MetadataModel
) : IStreamMultiplexer, IStreamObservable, IStreamProgressObservable, AudioOutput.Listener {

    /**
     * Handler used by onMain to post commands that arrive off the main thread.
     */
    private val main = Handler(Looper.getMainLooper())
    /**
     * Starting with a NoStream STOPPED status gives new subscribers a value at once and keeps the
     * `!!` in current from failing.
     */
    private val status = BehaviorSubject.createDefault(StreamStatus(NoStream(), State.STOPPED))
    /**
     * Holds (positionMs, durationMs) pairs. start resets it to (0, 0) for each new stream.
     */
    private val progress = BehaviorSubject.createDefault(Pair(0, 0))
    /**
     * Null when nothing plays, after stop, or when no model could be made for the last stream.
     */
    private var model: IStreamPlayerModel? = null

    private val current: StreamStatus get() = status.value!!
    private val currentType: StreamType get() = current.streamIdentifier.streamType

    init {
        // The engine registers itself as the output's listener, which is how onState, onProgress,
        // onError and onComplete reach it.
        output.listener = this
    }

    override fun onStreamStatusChanged(): Observable<StreamStatus> = status

    override fun onStreamStatusChangedRx1(): rx.Observable<StreamStatus> =
        RxJavaInterop.toV1Observable(status, BackpressureStrategy.LATEST)

    override fun getStreamProgressObservable(): Observable<Pair<Int, Int>> = progress

    override fun playMood(moodStationId: String) = play(MoodStreamIdentifier(moodStationId))

    override fun playPlaylist(playlistId: String) = play(PlaylistStreamIdentifier(playlistId))

    override fun playLive(brand: Brand) = play(LiveStreamIdentifier(brand))

    override fun play(streamIdentifier: StreamIdentifier<*>) {
        if (streamIdentifier is GenericStreamIdentifier<*>) {
            // Generic identifiers carry their own model and take the on-demand path. Other
            // identifiers get a model from the provider registered for their type.
            play(streamIdentifier.model as StreamModel<*>)
        } else {
            onMain { start(streamIdentifier) { providers.get(streamIdentifier) } }
        }
    }

    override fun play(streamModel: StreamModel<*>) = onMain {
        start(streamModel.streamIdentifier) { onDemandModel(streamModel) }
    }

    override fun stop() = onMain {
        release()
        // If the current status is already STOPPED, publish drops this repeat.
        publish(current.streamIdentifier, State.STOPPED)
    }

    /** A mood or playlist stream can't pause: pausing it stops it. */
    override fun pause() = onMain {
        // stop() goes through onMain again, but since this already runs on the main thread it runs
        // at once.
        if (currentType == StreamType.MOOD || currentType == StreamType.PLAYLIST) stop() else output.pause()
    }

    override fun resume() = onMain { output.resume() }

    /** Only My Radio skips; mood and playlist streams don't, and their models refuse it. */
    override fun skip() = onMain {
        // false is passed as the fromNotification flag. For other stream types the skip is
        // dropped.
        if (currentType == StreamType.MYRADIO) model?.skip(false)
    }

    /**
     * Steps are 30 s: at 45000 ms, seeking back goes to 15000 and seeking forward goes to 75000.
     */
    override fun seekBack() = onMain { output.seekTo(output.positionMs - SEEK_STEP_MS) }

    override fun seekForward() = onMain { output.seekTo(output.positionMs + SEEK_STEP_MS) }

    override fun seekTo(positionMillis: Int) = onMain { output.seekTo(positionMillis) }

    /**
     * Output callbacks don't pass through onMain, so they run on whatever thread the output uses.
     */
    override fun onState(streamIdentifier: StreamIdentifier<*>, state: State) {
        publish(streamIdentifier, state)
    }

    /**
     * Progress isn't filtered by stream, unlike status, errors and completion.
     */
    override fun onProgress(positionMs: Int, durationMs: Int) = progress.onNext(Pair(positionMs, durationMs))

    override fun onError(streamIdentifier: StreamIdentifier<*>, error: Exception) {
        // Errors about a stream that is no longer current are ignored.
        if (streamIdentifier == current.streamIdentifier) model?.error(error)
    }

    override fun onComplete(streamIdentifier: StreamIdentifier<*>, positionMs: Int) {
        if (streamIdentifier == current.streamIdentifier) model?.complete(positionMs)
    }

    private fun start(streamIdentifier: StreamIdentifier<*>, createModel: () -> IStreamPlayerModel?) {
        // The old model is detached and the output stopped before anything about the new stream is
        // published.
        release()
        metadataModel.reset()
        progress.onNext(Pair(0, 0))
        // force is needed because current still names the previous stream, and publish would
        // otherwise drop the new identifier. Once this status is emitted, the new stream is
        // current.
        publish(streamIdentifier, State.PRELOADING, force = true)
        val next = createModel()
        model = next
        if (next == null) {
            // No provider for the type, or an unsupported on-demand model, ends the start as
            // STOPPED for the new stream.
            publish(streamIdentifier, State.STOPPED)
        } else {
            next.attach(output)
            @Suppress("UNCHECKED_CAST")
            next.play(streamIdentifier as StreamIdentifier<Serializable>)
        }
    }

    /** The model of the previous stream is detached first: a mood model that plays again without it plays twice. */
    private fun release() {
        // The model is cleared before the output stops, so completion or errors arriving during
        // the stop find no model to reach.
        model?.detach()
        model = null
        output.stop()
    }

    /** Only the current stream's status is published, except when a stream starts. */
    private fun publish(streamIdentifier: StreamIdentifier<*>, state: State, force: Boolean = false) {
        val next = StreamStatus(streamIdentifier, state)
        // Example: if the current status is (live, PLAYING), a report of (podcast, BUFFERING) is
        // dropped as another stream. A second (live, PLAYING) is dropped as equal to the current
        // status.
        if ((force || streamIdentifier == current.streamIdentifier) && next != current) status.onNext(next)
    }

    private fun onDemandModel(streamModel: StreamModel<*>): IStreamPlayerModel? {
        // A podcast plays its URL under its own title, and a catch-up episode plays under its
        // brand's title. A null catch-up URL becomes an empty Uri, and any other model type gives
        // null.
        val track = when (streamModel) {
            is PodcastStreamModel -> PlayerTrack(Uri.parse(streamModel.model.streamUrl), streamModel.model.title)
            is CatchUpStreamModel -> PlayerTrack(Uri.parse(streamModel.model.streamUrl.orEmpty()), streamModel.model.brand.title)
            else -> return null
        }
        return OnDemandPlayerModel(track)
    }

    private fun onMain(action: () -> Unit) {
        // On the main thread the action runs now, synchronously. Otherwise it is posted and runs
        // later, after actions posted earlier.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else main.post(action)
    }

    /** The status of no stream at all, before anything plays. */
    private class NoStream : StreamIdentifier<String>(StreamType.NONE, "")

    /** An episode: one track, played as it is; the engine pauses and seeks the output itself. */
    private class OnDemandPlayerModel(private val track: PlayerTrack) : IStreamPlayerModel {
        /**
         * Starts as the EMPTY player, so a play before attach, or after detach, doesn't reach the
         * output.
         */
        private var player = IStreamPlayer.EMPTY

        override fun attach(streamPlayer: IStreamPlayer) {
            player = streamPlayer
        }

        override fun <T : Serializable?> play(streamIdentifier: StreamIdentifier<T>) = player.play(track, streamIdentifier)

        /**
         * Skip, pause, resume, completion and errors need nothing from this model: the engine
         * pauses and seeks the output itself.
         */
        override fun skip(fromNotification: Boolean) {}

        override fun pause() {}

        override fun resume() {}

        override fun detach() {
            player = IStreamPlayer.EMPTY
        }

        override fun complete(currentTimeMs: Int) {}

        override fun error(e: Exception) {}
    }

    private companion object {
        /**
         * Seek step for seekBack and seekForward, in milliseconds.
         */
        const val SEEK_STEP_MS = 30_000
    }
}
