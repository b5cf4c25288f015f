/*
 * Maps each SeekBackwardAction in the action stream to intents through the supplied function.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarSeekBackwardRxProcessor(private val function: (CatchUpExpandedPlaybarAction.SeekBackwardAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * Non-matching actions are dropped; a new backward seek disposes the previous seek's inner
     * stream, so only its intents emit.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.SeekBackwardAction::class.java).switchMap(function)
}
