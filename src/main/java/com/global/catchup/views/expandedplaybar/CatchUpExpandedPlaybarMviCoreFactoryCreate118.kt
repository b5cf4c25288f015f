package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.Observable

class CatchUpExpandedPlaybarMviCoreFactoryCreate118(private val outer: CatchUpExpandedPlaybarMviCoreFactoryCreate1) : (CatchUpExpandedPlaybarAction.PlayAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(it: CatchUpExpandedPlaybarAction.PlayAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // Emits a single no-op reducer, so the state never changes here. The playback call runs as
        // a side effect in doOnNext.
        return Observable.just(CatchUpExpandedPlaybarReducers.noNewStateReducer())
            .doOnNext {
                // Toggles by the current status. Paused resumes, stopped starts the stream again
                // by identifier, and playing or buffering pauses. Any other state does nothing.
                when (outer.outer.catchUpInteractor.streamStatus.state) {
                    StreamStatus.State.PAUSED -> {
                        outer.outer.catchUpInteractor.resume()
                    }
                    StreamStatus.State.STOPPED -> {
                        outer.outer.catchUpInteractor.play(outer.outer.getStreamIdentifier())
                    }
                    StreamStatus.State.PLAYING,
                    StreamStatus.State.BUFFERING -> {
                        outer.outer.catchUpInteractor.pause()
                    }
                    else -> { }
                }
            }
    }
}
