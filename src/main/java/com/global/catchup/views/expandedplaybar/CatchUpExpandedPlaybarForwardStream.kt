/*
 * Maps stream progress to a reducer that toggles the forward control, built on the background
 * scheduler and delivered on the main one.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

class CatchUpExpandedPlaybarForwardStream(private val scope: CatchUpExpandedPlaybarCreateScope) : (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(action: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // Forward is enabled whenever the pair's two values differ, so (30, 120) gives true and
        // (120, 120) gives false.
        return scope.factory.catchUpInteractor.streamProgressObservable.map { streamProgress ->
            (streamProgress.first != (streamProgress.second))
        }.map { forwardEnabled ->
            CatchUpExpandedPlaybarReducers.forwardReducer(forwardEnabled)
            }
            .subscribeOn(scope.factory.schedulers.background)
            .observeOn(scope.factory.schedulers.main)
    }
}
