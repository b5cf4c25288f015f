/*
 * Rebuilds playbar state from the current metadata whenever a connectivity change arrives.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

class ConnectivityChangedHandler(private val scope: CatchUpExpandedPlaybarCreateScope) : (CatchUpExpandedPlaybarAction.ConnectivityChangedAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(it: CatchUpExpandedPlaybarAction.ConnectivityChangedAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // The action's isConnected value is fixed, so every metadata emission takes the same
        // branch. When connected, it applies the metadata reducer and then clears any error. When
        // disconnected, it emits an error reducer with a new Throwable and ignores the metadata.
        return scope.factory.catchUpInteractor.playbarMetadata.map { metadata ->
            if(it.isConnected) { state: CatchUpExpandedPlaybarState -> CatchUpExpandedPlaybarReducers.metadataReducer(metadata)(state).copy(error = null) } else CatchUpExpandedPlaybarReducers.errorReducer(Throwable())
            }
            .subscribeOn(scope.factory.schedulers.background)
            .observeOn(scope.factory.schedulers.main)
    }
}
