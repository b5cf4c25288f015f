/*
 * Registers one intent resolver and one Rx processor per intent type on the given core builder.
 * Each processor turns its intent stream into analytics calls, values derived from the catch-up
 * stream, the current brand, or navigation actions. ViewVisible, OnContentStartedIntent and Close
 * are each registered twice, so one intent drives two processors. Two pieces of state are shared
 * between processors. The status stream is filtered to the current stream identifier. A playing
 * flag is written by the ViewVisible and Close processors and read by the OnContentStartedIntent
 * processor.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore
import com.global.guacamole.playback.streams.StreamStatus
import io.reactivex.subjects.BehaviorSubject

/**
 * Wires the intent resolvers and rx processors of the expanded playbar core.
 */
internal class CatchUpExpandedPlaybarCoreCreateBlock(
    private val factory: CatchUpExpandedPlaybarMviCoreFactory
) : (MviCore<CatchUpExpandedPlaybarState, CatchUpExpandedPlaybarIntent, CatchUpExpandedPlaybarAction>) -> Unit {

    /**
     * The builder is configured in place and nothing is returned, so the single call to this block
     * sets up the whole core.
     */
    override fun invoke(coreBuilder: MviCore<CatchUpExpandedPlaybarState, CatchUpExpandedPlaybarIntent, CatchUpExpandedPlaybarAction>) {

        // This is cold and built once, so each processor below subscribes to it separately. The
        // identifier is fetched on every status event, so a change of stream is picked up without
        // rebuilding the core.
        val streamStateObservable =
                factory.catchUpInteractor
                        .onStreamStatusChanged()
                        .filter { it.streamIdentifier == factory.getStreamIdentifier() }
                        .map { it.state }
        // Emits whether the stream is currently playing
        val playbackTickerRelay = BehaviorSubject.createDefault(false)

        // `with` makes the builder's registration functions callable without a receiver for the
        // whole setup.
        with(coreBuilder) {
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.RefreshLiveSinceViewModelIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.RefreshLiveSinceViewModelIntent> { intents ->
                intents.switchMap {
                    // Each refresh intent replaces the earlier subscription, and each status event
                    // restarts polling. Two status events, PLAYING then PAUSED, dispose the first
                    // polling subscription and open a second.
                    streamStateObservable.switchMap { factory.catchUpInteractor.onPollingPlaybackInfoObservable() }
                }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.RefreshPlaybackTimeViewModelIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.RefreshPlaybackTimeViewModelIntent> { intents ->
                intents.switchMap {
                    // This emits the analytics value as read at the moment of each status event,
                    // not a continuous ticker.
                    streamStateObservable.map { factory.analytics.lastPlaybackTime }
                }
            }

            // getBrand is invoked once per intent, so each emission carries the brand current at
            // that time.
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.UpdateBrandIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.UpdateBrandIntent> { intents ->
                intents.map { factory.getBrand.invoke() }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.LoadBrandIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.LoadBrandIntent> { intents ->
                intents.map { factory.getBrand.invoke() }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.ViewVisible>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.ViewVisible> { intents ->
                intents.switchMap {
                    // distinctUntilChanged keeps the flag from being re-pushed for repeated
                    // states. The sequence PLAYING, PLAYING, PAUSED writes true and then false.
                    factory.catchUpInteractor
                            .onStreamStatusChanged()
                            .filter { it.streamIdentifier == factory.getStreamIdentifier() }
                            .map { it.state }
                            .distinctUntilChanged()
                            .doOnNext { streamState -> playbackTickerRelay.onNext(streamState == StreamStatus.State.PLAYING) }
                }
            }

            // This is the second processor for ViewVisible, and it emits position millis only for
            // the current stream.
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.ViewVisible>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.ViewVisible> { intents ->
                intents.switchMap {
                    factory.catchUpInteractor
                            .onStreamPositionChanged()
                            .filter { it.streamIdentifier == factory.getStreamIdentifier() }
                            .map { it.positionMillis }
                }
            }

            // The tap intents pass through unchanged after their analytics call.
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.OnRewindTapped>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.OnRewindTapped> { intents ->
                intents.doOnNext { factory.analytics.trackUserTapRewind() }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.OnPlayPauseTapped>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.OnPlayPauseTapped> { intents ->
                intents.doOnNext { factory.analytics.trackUserTapPlayPause() }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.OnFastForwardTapped>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.OnFastForwardTapped> { intents ->
                intents.doOnNext { factory.analytics.trackUserTapForward() }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.SeekPositionChanged>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.SeekPositionChanged> { intents ->
                intents.doOnNext { factory.analytics.trackUserTapMiddleOfPlaybar() }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.OnContentStartedIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.OnContentStartedIntent> { intents ->
                intents.doOnNext { factory.analytics.trackScreenPerformance() }
            }

            // This is the second processor for OnContentStartedIntent, and it emits playback time
            // only while the flag is true.
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.OnContentStartedIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.OnContentStartedIntent> { intents ->
                intents.switchMap {
                    // BehaviorSubject replays its latest value, so if playback is already marked
                    // as playing, a time is emitted immediately. False values are dropped.
                    playbackTickerRelay
                            .filter { isPlaying -> isPlaying }
                            .map { factory.analytics.lastPlaybackTime }
                }
            }

            // Writing false here lets no further playback time through the OnContentStartedIntent
            // processor until a PLAYING state is seen again.
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.Close>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.Close> { intents ->
                intents.doOnNext { playbackTickerRelay.onNext(false) }
            }

            // This is the second processor for Close, and it maps each Close intent to the action
            // that closes the bottom sheet.
            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.Close>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.Close> { intents ->
                intents.map { CatchUpExpandedPlaybarAction.CloseBottomSheet }
            }

            registerIntentResolvers { intentResolver<CatchUpExpandedPlaybarIntent.NavigateToAllEpisodesIntent>() }
            applyRxProcessor<CatchUpExpandedPlaybarIntent.NavigateToAllEpisodesIntent> { intents ->
                intents.map { CatchUpExpandedPlaybarAction.NavigateTo.AllEpisodes }
            }
        }
    }
}
