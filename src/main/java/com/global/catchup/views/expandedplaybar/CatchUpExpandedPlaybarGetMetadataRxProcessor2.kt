/*
 * Maps GetMetadataAction items from the incoming action stream to intents using the injected
 * function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarGetMetadataRxProcessor2(private val function: (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * A new GetMetadataAction cancels the previous inner Observable, so results from an older
     * request are never emitted after a newer one.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.GetMetadataAction::class.java).switchMap(function)
}
