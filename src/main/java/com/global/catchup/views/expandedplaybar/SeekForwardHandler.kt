/*
 * Handles a seek-forward action by emitting one reducer that leaves the state unchanged and using
 * that emission only to trigger side effects.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

/**
 * Maps a SeekForwardAction to an MVI result
 */
internal class SeekForwardHandler(
        private val scope: CatchUpExpandedPlaybarCreateScope
) : (CatchUpExpandedPlaybarAction.SeekForwardAction) -> Observable<CatchUpExpandedPlaybarState.() -> CatchUpExpandedPlaybarState>  {
    /**
     * The work sits in doOnNext, so it runs only when the returned Observable is subscribed, and
     * once per subscription.
     */
    override fun invoke(action: CatchUpExpandedPlaybarAction.SeekForwardAction) =
            Observable.just(
                    CatchUpExpandedPlaybarReducers.noNewStateReducer()
            )
                    .doOnNext( {
                        // The analytics event is logged before the interactor seeks forward.
                        scope.factory.analytics.seekForward(scope.factory.getBrand())
                        scope.factory.catchUpInteractor.seekForward()
                    })
}
