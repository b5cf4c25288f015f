/*
 * Routes GetMetadataAction items from the action stream to the supplied function and emits the
 * intents it returns.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable

internal class CatchUpExpandedPlaybarGetMetadataRxProcessor4(private val function: (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<out CatchUpExpandedPlaybarIntent>) : Function1<Observable<CatchUpExpandedPlaybarAction>, Observable<CatchUpExpandedPlaybarIntent>> {
    /**
     * With switchMap, only one inner stream is live at a time; each new matching action disposes
     * the previous one first.
     */
    override fun invoke(it: Observable<CatchUpExpandedPlaybarAction>): Observable<CatchUpExpandedPlaybarIntent> = it.ofType(CatchUpExpandedPlaybarAction.GetMetadataAction::class.java).switchMap(function)
}
