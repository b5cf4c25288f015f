package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

class CatchUpExpandedPlaybarMviCoreFactoryCreate116(private val outer: CatchUpExpandedPlaybarMviCoreFactoryCreate1) : (CatchUpExpandedPlaybarAction.ConnectivityChangedAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(it: CatchUpExpandedPlaybarAction.ConnectivityChangedAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // isConnected is fixed for the life of this action. While disconnected, every
        // playbarMetadata emission maps to errorReducer and the metadata value is dropped.
        return outer.outer.catchUpInteractor.playbarMetadata.map { metadata ->
            if(it.isConnected) { state: CatchUpExpandedPlaybarState -> CatchUpExpandedPlaybarReducers.metadataReducer(metadata)(state).copy(error = null) } else CatchUpExpandedPlaybarReducers.errorReducer(Throwable())
            }
            .subscribeOn(outer.outer.schedulers.background)
            .observeOn(outer.outer.schedulers.main)
    }
}
