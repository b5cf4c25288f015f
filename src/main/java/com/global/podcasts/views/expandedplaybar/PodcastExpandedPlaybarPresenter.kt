/*
 * Drives an expanded podcast playbar: onAttach connects the view's click and seek-bar streams, and
 * the player's status, progress and metadata streams, to view updates and multiplexer commands,
 * with every subscription ending on detach. Most status handling is limited to the one stream
 * identifier this presenter was built with. Most upstream work subscribes on the background
 * scheduler and delivers on main. Seek-bar events are shared so that player progress can be muted
 * while the user drags, and the dragged position goes to the multiplexer only when the drag stops.
 */
package com.global.podcasts.views.expandedplaybar

import com.global.core.injection.SchedulersProvider
import com.global.guacamole.mvp.IView
import com.global.guacamole.mvp.Presenter
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamStatus.State.BUFFERING
import com.global.guacamole.playback.streams.StreamStatus.State.PAUSED
import com.global.guacamole.playback.streams.StreamStatus.State.PLAYING
import com.global.guacamole.playback.streams.StreamStatus.State.STOPPED
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.utils.time.TimeUtils
import com.global.podcasts.PodcastsAnalytics
import com.jakewharton.rxbinding2.widget.SeekBarChangeEvent
import com.jakewharton.rxbinding2.widget.SeekBarProgressChangeEvent
import com.jakewharton.rxbinding2.widget.SeekBarStartChangeEvent
import com.jakewharton.rxbinding2.widget.SeekBarStopChangeEvent
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PodcastExpandedPlaybarPresenter(
    private val streamIdentifier: StreamIdentifier<PodcastStreamModel>,
    private val streamObservable: IStreamObservable,
    private val playbarStrategy: ILegacyPlaybarStrategy,
    private val streamMultiplexer: IStreamMultiplexer,
    private val streamProgressObservable: IStreamProgressObservable,
    private val analytics: PodcastsAnalytics,
    private val schedulers: SchedulersProvider
) : Presenter<PodcastExpandedPlaybarPresenter.View>() {
    interface View : IView {
        val headerClicked: Observable<Unit>
        val playClicked: Observable<Unit>
        val seekBackwardClicked: Observable<Unit>
        val seekForwardClicked: Observable<Unit>
        val seekBarChanges: Observable<SeekBarChangeEvent>
        /**
         * A PublishSubject the view pushes into, so only values emitted after attach reach the
         * presenter.
         */
        val connectivityStatus: PublishSubject<Boolean>

        fun close()
        fun setBuffering(isBuffering: Boolean)
        fun setPlaybackAction(action: StreamStatus.State)
        fun setSeekBackwardEnabled(isEnabled: Boolean)
        fun setSeekForwardEnabled(isEnabled: Boolean)
        fun setPlaybarMetadata(playbarMetadata: LegacyPlaybarMetadata)
        fun setProgress(progress: Int, duration: Int)
        fun setLastSeekPosition(progress: Int)
        fun setTime(time: String)
        fun setTitle(title: String)
        fun setInternetConnectionError()
    }

    override fun onAttach(view: View) = with(view) {

        // Not shared, so each subscriber below, including each play tap, opens its own
        // subscription to the status stream.
        val streamStateChanges: Observable<StreamStatus.State> = streamObservable
            .onStreamStatusChanged()
            .filter { it.streamIdentifier == streamIdentifier }
            .map { it.state }

        streamStateChanges
            .map { it == StreamStatus.State.BUFFERING }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { setBuffering(it) }

        // Paused or stopped maps to PLAYING, so the view gets the action a tap would start: a
        // PAUSED status shows the play action, and a PLAYING status shows pause.
        streamStateChanges
            .map { it in listOf(PAUSED, STOPPED) }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { setPlaybackAction(if (it) PLAYING else PAUSED) }

        // A status event for any non-podcast stream closes the view; status events from other
        // podcast identifiers do not.
        streamObservable
            .onStreamStatusChanged()
            .filter { it.streamIdentifier.streamType != StreamType.PODCAST }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { close() }

        // Events already match this identifier, so keying on stream type sends the launch event
        // for the first matching status and suppresses repeats while the type stays the same.
        streamObservable
            .onStreamStatusChanged()
            .filter { it.streamIdentifier == streamIdentifier }
            .distinctUntilChanged { it.streamIdentifier.streamType }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                with(streamIdentifier.id.model) {
                    analytics.expandedPlaybarLaunched(id, parentId, streamIdentifier.id.audioPlaybackOrigin)
                }
            }

        playbarStrategy
            .metadataUpdates
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { setPlaybarMetadata(it) }

        // Progress pairs are (position, duration); seeking back is disabled only at position 0.
        streamProgressObservable
            .streamProgressObservable
            .map { it.first != 0 }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { setSeekBackwardEnabled(it) }

        // Seeking forward is disabled only when position equals duration, e.g. (1800, 1800).
        streamProgressObservable
            .streamProgressObservable
            .map { it.first != it.second }
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { setSeekForwardEnabled(it) }

        // A tap does not read a stored state. It uses the first status the new subscription to
        // streamStateChanges delivers, and switchMapSingle drops that wait if another tap comes
        // first.
        playClicked
            .subscribeOn(schedulers.main)
            .observeOn(schedulers.background)
            .switchMapSingle { streamStateChanges.firstOrError() }
            .observeOn(schedulers.main)
            .subscribeUntilDetached {
                when (it) {
                    PAUSED -> streamMultiplexer.resume()
                    STOPPED -> streamMultiplexer.play(streamIdentifier)
                    // BUFFERING counts as playing, so a tap while loading pauses.
                    PLAYING, BUFFERING -> streamMultiplexer.pause()
                    else -> {}
                }
            }

        // throttleFirst keeps the first tap in each 300 ms window, e.g. taps at 0, 100 and 350 ms
        // give seeks at 0 and 350 ms.
        seekBackwardClicked
            .subscribeOn(schedulers.main)
            .observeOn(schedulers.background)
            .throttleFirst(
                SEEK_EVENTS_THROTTLING,
                TimeUnit.MILLISECONDS
            )
            .subscribeUntilDetached { streamMultiplexer.seekBack() }

        seekForwardClicked
            .subscribeOn(schedulers.main)
            .observeOn(schedulers.background)
            .throttleFirst(
                SEEK_EVENTS_THROTTLING,
                TimeUnit.MILLISECONDS
            )
            .subscribeUntilDetached { streamMultiplexer.seekForward() }

        // share() lets the progress filter and the handler below use one subscription to the
        // view's seek-bar events.
        val seekbarObservable = seekBarChanges.share()

        streamProgressObservable
            .streamProgressObservable
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .filterUserSeekEvents(seekbarObservable)
            .subscribeUntilDetached { (first, second) -> setProgress(first, second) }

        seekbarObservable
            .subscribeUntilDetached {
                when (it) {
                    is SeekBarStartChangeEvent -> {}
                    is SeekBarProgressChangeEvent -> {
                        // While the bar moves, time and progress come from the seek bar's own
                        // value and max rather than from the player.
                        setTime(TimeUtils.formatStreamProgressWithSeconds(it.progress(), it.view().max))
                        setProgress(it.progress(), it.view().max)
                    }
                    is SeekBarStopChangeEvent -> {
                        streamIdentifier.id.model.apply {
                            analytics.expandedPlaybarWheelScrubbed(id, parentId, streamIdentifier.id.audioPlaybackOrigin)
                        }
                        // On release, analytics are logged, then the final position is stored in
                        // the view and sent to the multiplexer.
                        setLastSeekPosition(it.view().progress)
                        streamMultiplexer.seekTo(it.view().progress)
                    }
                    else -> {}
                }
            }

        headerClicked
            .subscribeOn(schedulers.main)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { close() }

        view.connectivityStatus
            .subscribeOn(schedulers.background)
            .observeOn(schedulers.main)
            .subscribeUntilDetached { isConnected ->
                if (isConnected) {
                    // Each true value starts a new metadata subscription, and each one lasts until
                    // detach.
                    playbarStrategy.metadata.subscribeUntilDetached { setTitle(it.title) }
                } else {
                    setInternetConnectionError()
                }
            }
    }

    /**
     * Pairs one progress sample with the latest seek-bar event so the filter can judge it.
     */
    data class ChronoProgress(
        val seekEvent: SeekBarChangeEvent,
        val pair: Pair<Int, Int>
    )

    private fun Observable<Pair<Int, Int>>.filterUserSeekEvents(
        seekbarObservable: Observable<out SeekBarChangeEvent>
    ): Observable<Pair<Int, Int>> {
        /**
         * withLatestFrom emits nothing until the seek bar has produced at least one event. After
         * that, a progress sample passes unless the latest event is a user-driven progress change,
         * so player updates resume after a start or stop event.
         */
        return withLatestFrom(
            seekbarObservable,
            BiFunction { pair: Pair<Int, Int>, seek: SeekBarChangeEvent -> ChronoProgress(seek, pair) }
        )
            .filter { it.seekEvent !is SeekBarProgressChangeEvent || !it.seekEvent.fromUser() }
            .map { it.pair }
    }

    private companion object {
        /**
         * Throttle window for the seek buttons, in milliseconds.
         */
        private const val SEEK_EVENTS_THROTTLING = 300L // ms
    }
}
