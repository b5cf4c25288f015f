/*
 * Formats the progress and duration of a seek change as time text and emits a reducer carrying
 * that text, while it also publishes whether the user made the change.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.utils.time.TimeUtils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

internal class SeekChangedTimeReducer(val seekBarChangedFromUserObservable: BehaviorSubject<Boolean>) : (CatchUpExpandedPlaybarAction.SeekChangedAction) -> Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    override fun invoke(action: CatchUpExpandedPlaybarAction.SeekChangedAction): Observable<(CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
        // The fromUser flag reaches the subject in doOnNext, so it is pushed only when a
        // subscriber receives the reducer; late subscribers to the BehaviorSubject get the latest
        // flag.
        return Observable.just(CatchUpExpandedPlaybarReducers.timeReducer(TimeUtils.formatStreamProgressWithSeconds(action.progress, action.duration))).doOnNext { seekBarChangedFromUserObservable.onNext(action.fromUser) }
    }
}
