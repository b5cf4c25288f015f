/*
 * Builds a processor that keeps only PlayAction from the action stream and feeds each one to
 * processorFunc. switchMap disposes the earlier inner source once a newer PlayAction arrives.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable
import io.reactivex.ObservableSource

@Suppress("FunctionName")
fun <R> CatchUpExpandedPlaybarPlayProcessor(
    processorFunc: (CatchUpExpandedPlaybarAction.PlayAction) -> ObservableSource<R>
): (Observable<CatchUpExpandedPlaybarAction>) -> Observable<R> = {
    it.ofType(CatchUpExpandedPlaybarAction.PlayAction::class.java).switchMap { processorFunc(it) }
}
