/*
 * Filters the action stream to GetMetadataAction and flattens each one into intents via the
 * constructor's function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarGetMetadataRxProcessor5(private val function: (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Actions of other subtypes are silently dropped, and a new match cancels the still-running
     * inner Observable.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.GetMetadataAction::class.java).switchMap(function)
}
