/*
 * Handles PlayAction as a play/pause toggle. It emits one reducer that leaves state unchanged and,
 * as a side effect, drives the interactor according to the stream's current state.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.Observable

class PlayHandler(private val scope: CatchUpExpandedPlaybarCreateScope) : (CatchUpExpandedPlaybarAction.PlayAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(it: CatchUpExpandedPlaybarAction.PlayAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // No schedulers are set, so the side effect runs on whichever thread subscribes.
        return Observable.just(CatchUpExpandedPlaybarReducers.noNewStateReducer())
            .doOnNext {
                // The state is read at emission time, which is subscription time. Any state not
                // listed below does nothing.
                when (scope.factory.catchUpInteractor.streamStatus.state) {
                    StreamStatus.State.PAUSED -> {
                        scope.factory.catchUpInteractor.resume()
                    }
                    StreamStatus.State.STOPPED -> {
                        scope.factory.catchUpInteractor.play(scope.factory.getStreamIdentifier())
                    }
                    StreamStatus.State.PLAYING,
                    StreamStatus.State.BUFFERING -> {
                        scope.factory.catchUpInteractor.pause()
                    }
                    else -> { }
                }
            }
    }
}
