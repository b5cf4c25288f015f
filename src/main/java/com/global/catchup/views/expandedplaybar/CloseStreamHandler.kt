/*
 * Answers a GetMetadataAction with a stream of close reducers. Each status change reported by the
 * catch-up interactor that passes CloseStreamFilter becomes one close reducer. Subscription runs
 * on the background scheduler and emissions arrive on the main scheduler.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CloseStreamHandler(private val scope: CatchUpExpandedPlaybarCreateScope) :
    (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<@JvmSuppressWildcards ((CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState)> {
    /**
     * The action value itself is not read; it only starts the subscription.
     */
    override fun invoke(it: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<@JvmSuppressWildcards ((CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState)> =
        scope.factory.catchUpInteractor.onStreamStatusChanged()
            .filter(CloseStreamFilter)
            .map(CloseStreamReducer)
            .subscribeOn(scope.factory.schedulers.background)
            .observeOn(scope.factory.schedulers.main)
}
