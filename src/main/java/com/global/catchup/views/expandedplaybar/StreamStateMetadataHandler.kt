/*
 * Answers a GetMetadataAction by turning each status from the injected observable into a state
 * reducer. Each status goes through StreamStateMapper, then StreamStateReducerMapper, then
 * StreamStateReducerAdapter over CatchUpExpandedPlaybarReducers. Subscription runs on the
 * background scheduler and results arrive on the main scheduler.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.Observable

/**
 * No filtering happens here, so the caller decides which statuses reach the reducers.
 */
internal class StreamStateMetadataHandler(
    private val scope: CatchUpExpandedPlaybarCreateScope,
    private val streamStateObservable: @JvmSuppressWildcards Observable<StreamStatus>
) :
    (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<@JvmSuppressWildcards ((CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState)> {

    /**
     * The three maps run in order on each emission, each taking the previous output; the action
     * argument is not read.
     */
    override fun invoke(it: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<@JvmSuppressWildcards ((CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState)> =
        streamStateObservable
            .map(StreamStateMapper)
            .map(StreamStateReducerMapper)
            .map(StreamStateReducerAdapter(CatchUpExpandedPlaybarReducers))
            .subscribeOn(scope.factory.schedulers.background)
            .observeOn(scope.factory.schedulers.main)
}
