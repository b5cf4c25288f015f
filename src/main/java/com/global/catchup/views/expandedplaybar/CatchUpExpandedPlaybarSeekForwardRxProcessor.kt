/*
 * Maps each SeekForwardAction in the action stream to intents through the supplied function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarSeekForwardRxProcessor(private val function: (CatchUpExpandedPlaybarAction.SeekForwardAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Other action types are ignored; each new forward seek cancels the prior inner stream, so
     * only the latest seek emits intents.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.SeekForwardAction::class.java).switchMap(function)
}
