/*
 * Maps each SeekCompleteAction in the action stream to intents using the supplied function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarSeekCompleteRxProcessor(private val function: (CatchUpExpandedPlaybarAction.SeekCompleteAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Other actions produce no output; a new SeekCompleteAction disposes the previous one's inner
     * stream before its intents continue.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.SeekCompleteAction::class.java).switchMap(function)
}
