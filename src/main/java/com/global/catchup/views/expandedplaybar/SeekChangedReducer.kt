/*
 * Turns a seek change action into a one-item stream of reducers, choosing the reducer from whether
 * the user made the change.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal object SeekChangedReducer : (CatchUpExpandedPlaybarAction.SeekChangedAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(action: CatchUpExpandedPlaybarAction.SeekChangedAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        return when {
            // Only user-driven seeks update progress from the action's progress and duration; when
            // fromUser is false, the reducer emitted is noNewStateReducer.
            action.fromUser -> Observable.just(CatchUpExpandedPlaybarReducers.progressReducer(action.progress, action.duration))
            else -> Observable.just(CatchUpExpandedPlaybarReducers.noNewStateReducer())
        }
    }
}
