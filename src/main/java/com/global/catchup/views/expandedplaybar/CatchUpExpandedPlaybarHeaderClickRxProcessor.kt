/*
 * Turns each HeaderClickAction from the mixed action stream into intents produced by the supplied
 * function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarHeaderClickRxProcessor(private val function: (CatchUpExpandedPlaybarAction.HeaderClickAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Other action types are ignored; a second click disposes the first click's inner stream
     * before subscribing to the new one.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.HeaderClickAction::class.java).switchMap(function)
}
