/*
 * Turns each header click action into a one-item stream holding the shared close reducer, so the
 * state pipeline applies the close transition once per click.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal object HeaderClickReducer : (CatchUpExpandedPlaybarAction.HeaderClickAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(it: CatchUpExpandedPlaybarAction.HeaderClickAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        return Observable.just(CatchUpExpandedPlaybarReducers.closeReducer())
    }
}
