/*
 * Picks SeekChangedAction items out of the action stream and switches each into the intents the
 * function returns.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarSeekChangedRxProcessor1(private val function: (CatchUpExpandedPlaybarAction.SeekChangedAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Rapid seek changes cancel one another: each new action disposes the prior inner Observable,
     * leaving only the latest position's intents.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.SeekChangedAction::class.java).switchMap(function)
}
