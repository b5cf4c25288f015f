/*
 * Finishes a seek by emitting one unchanged-state reducer. On that emission it clears the shared
 * flag, records the seek and moves playback to the action's progress.
 */
package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Maps a SeekCompleteAction to an MVI result, seeking the catch-up stream to the chosen progress
 */
internal class SeekCompleteHandler(
        private val scope: CatchUpExpandedPlaybarCreateScope,
        private val seekBarChangedFromUserObservable: BehaviorSubject<Boolean>
) : (CatchUpExpandedPlaybarAction.SeekCompleteAction) -> Observable<CatchUpExpandedPlaybarState.() -> CatchUpExpandedPlaybarState>  {
    override fun invoke(action: CatchUpExpandedPlaybarAction.SeekCompleteAction) =
            Observable.just(
                    CatchUpExpandedPlaybarReducers.noNewStateReducer()
            )
                    .doOnNext( {
                        // Pushing false into the BehaviorSubject resets the shared flag. Because
                        // it is a BehaviorSubject, later subscribers also receive false as the
                        // latest value.
                        seekBarChangedFromUserObservable.onNext(false)
                        scope.factory.analytics.seek(scope.factory.getBrand())
                        // The progress is passed on as it is, with no clamping against a duration
                        // here.
                        scope.factory.catchUpInteractor.seekTo(action.progress)
                    })
}
