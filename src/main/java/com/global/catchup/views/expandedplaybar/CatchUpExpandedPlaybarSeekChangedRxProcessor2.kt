/*
 * Turns each SeekChangedAction from the incoming actions into an intent stream via the injected
 * function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarSeekChangedRxProcessor2(private val function: (CatchUpExpandedPlaybarAction.SeekChangedAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Only the most recent SeekChangedAction's inner stream stays subscribed; errors from it
     * terminate the output.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.SeekChangedAction::class.java).switchMap(function)
}
