/*
 * Builds a processor that keeps only ConnectivityChangedAction from the action stream and passes
 * each one to processorFunc. switchMap drops the earlier inner source when a newer action arrives.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable
import io.reactivex.ObservableSource

@Suppress("FunctionName")
fun <R> CatchUpExpandedPlaybarConnectivityChangedProcessor(
    processorFunc: (CatchUpExpandedPlaybarAction.ConnectivityChangedAction) -> ObservableSource<R>
): (Observable<CatchUpExpandedPlaybarAction>) -> Observable<R> = {
    it.ofType(CatchUpExpandedPlaybarAction.ConnectivityChangedAction::class.java).switchMap { processorFunc(it) }
}
