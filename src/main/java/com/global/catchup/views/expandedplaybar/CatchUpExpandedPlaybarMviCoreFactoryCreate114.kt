package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

class CatchUpExpandedPlaybarMviCoreFactoryCreate114(private val scope: CatchUpExpandedPlaybarCreateScope) : (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(action: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // Emits true when the two values of the progress pair differ: (30, 30) gives false, (10,
        // 30) gives true. Each value becomes a forwardReducer.
        return scope.factory.catchUpInteractor.streamProgressObservable.map { streamProgress ->
            (streamProgress.first != (streamProgress.second))
        }.map { metadata ->
            CatchUpExpandedPlaybarReducers.forwardReducer(metadata)
            }
            .subscribeOn(scope.factory.schedulers.background)
            .observeOn(scope.factory.schedulers.main)
    }
}
