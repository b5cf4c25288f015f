/*
 * Turns each GetMetadataAction into a stream of state reducers built from the interactor's
 * progress pairs. The stream is subscribed on the background scheduler and its reducers are
 * delivered on the main scheduler.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

@Suppress("ClassName")
internal class CatchUpExpandedPlaybarBackwardStream (private val factory: CatchUpExpandedPlaybarMviCoreFactory) : Function1<CatchUpExpandedPlaybarAction.GetMetadataAction, Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState>> {
    /**
     * Each progress emission becomes one reducer whose flag is whether the pair's first value is
     * nonzero, so (0, 300) gives false and (45, 300) gives true.
     */
    operator override fun invoke(it: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> = factory.catchUpInteractor
        .getStreamProgressObservable()
        .map { it.first != 0 }
        .map(CatchUpExpandedPlaybarReducers::backwardReducer)
        .subscribeOn(factory.schedulers.background)
        .observeOn(factory.schedulers.main)
}
