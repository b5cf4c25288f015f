/*
 * Handles a seek-backward action by emitting one reducer that leaves the state unchanged and using
 * that emission to trigger side effects.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

/**
 * Maps a SeekBackwardAction to an MVI result
 */
internal class SeekBackwardHandler(
        private val scope: CatchUpExpandedPlaybarCreateScope
) : (CatchUpExpandedPlaybarAction.SeekBackwardAction) -> Observable<CatchUpExpandedPlaybarState.() -> CatchUpExpandedPlaybarState>  {
    /**
     * The side effects sit in doOnNext, so they run only when the returned Observable is
     * subscribed, and again on each subscription.
     */
    override fun invoke(action: CatchUpExpandedPlaybarAction.SeekBackwardAction) =
            Observable.just(
                    CatchUpExpandedPlaybarReducers.noNewStateReducer()
            )
                    .doOnNext( {
                        // Analytics is recorded before the interactor seeks back.
                        scope.factory.analytics.seekBackward(scope.factory.getBrand())
                        scope.factory.catchUpInteractor.seekBack()
                    })
}
