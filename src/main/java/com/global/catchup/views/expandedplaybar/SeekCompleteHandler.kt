package com.global.catchup.views.expandedplaybar

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Maps a SeekCompleteAction to an MVI result, seeking the catch-up stream to the chosen progress
 */
internal class SeekCompleteHandler(
        private val outer: CatchUpExpandedPlaybarMviCoreFactoryCreate,
        private val seekBarChangedFromUserObservable: BehaviorSubject<Boolean>
) : (CatchUpExpandedPlaybarAction.SeekCompleteAction) -> Observable<CatchUpExpandedPlaybarState.() -> CatchUpExpandedPlaybarState>  {
    /**
     * Emits a single reducer that leaves state unchanged. All effects run in doOnNext, so each
     * subscription seeks again.
     */
    override fun invoke(action: CatchUpExpandedPlaybarAction.SeekCompleteAction) =
            Observable.just(
                    CatchUpExpandedPlaybarReducers.noNewStateReducer()
            )
                    .doOnNext( {
                        // Clears the user-drag flag before the seek starts. The subject keeps its
                        // latest value, so late subscribers also see false.
                        seekBarChangedFromUserObservable.onNext(false)
                        outer.factory.analytics.seek(outer.factory.getBrand())
                        outer.factory.catchUpInteractor.seekTo(action.progress)
                    })
}
