/*
 * Selects GetMetadataAction items from the shared action stream and switches each into the intent
 * stream the function returns.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarGetMetadataRxProcessor3(private val function: (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * An error from the inner Observable reaches the output and ends it; non-matching actions
     * produce nothing.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.GetMetadataAction::class.java).switchMap(function)
}
