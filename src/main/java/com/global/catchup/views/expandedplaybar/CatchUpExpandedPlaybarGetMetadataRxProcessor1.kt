/*
 * Turns each GetMetadataAction from the mixed action stream into intents through the supplied
 * function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarGetMetadataRxProcessor1(private val function: (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * ofType drops all other actions; switchMap disposes the prior inner stream when a newer
     * action arrives, so only the latest request emits.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.GetMetadataAction::class.java).switchMap(function)
}
