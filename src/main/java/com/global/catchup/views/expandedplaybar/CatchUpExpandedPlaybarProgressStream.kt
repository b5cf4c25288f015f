/*
 * Turns the interactor's progress pairs into progress reducers on each metadata request. It skips
 * any pair that arrives while the seek-bar subject's latest value is true. The work runs on the
 * background scheduler and the reducers reach the main scheduler.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject

@Suppress("ClassName")
internal class CatchUpExpandedPlaybarProgressStream (
    private val factory: CatchUpExpandedPlaybarMviCoreFactory,
    private val seekBarChangedFromUserObservable: BehaviorSubject<Boolean>)
    : Function1<CatchUpExpandedPlaybarAction.GetMetadataAction, Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState>> {
    /**
     * withLatestFrom drops pairs until the subject holds a value. For example, ((30, 300), false)
     * becomes progressReducer(30, 300), while ((30, 300), true) is discarded.
     */
    operator override fun invoke(it: CatchUpExpandedPlaybarAction.GetMetadataAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> = factory.catchUpInteractor
        .getStreamProgressObservable()
        .withLatestFrom(seekBarChangedFromUserObservable, BiFunction{t1: Pair<Int, Int>, t2: Boolean -> Pair(t1, t2) })
        // Ignore progress updates while the user is moving the seek bar
        .filter { (_, it) -> !it }
        .map { CatchUpExpandedPlaybarReducers.progressReducer(it.first.first, it.first.second) }
        .subscribeOn(factory.schedulers.background)
        .observeOn(factory.schedulers.main)
}
