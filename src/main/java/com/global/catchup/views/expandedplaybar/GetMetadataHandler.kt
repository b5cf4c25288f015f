/*
 * Turns stream status updates into buffering reducers for the expanded playbar. Each
 * StreamStatus.State is mapped to true only for BUFFERING, and that flag is then turned into a
 * reducer.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus
import io.reactivex.Observable

/**
 * Maps a GetMetadataAction to an MVI result
 */
internal class GetMetadataHandler(
        private val scope: CatchUpExpandedPlaybarCreateScope,
        private val streamStateObservable: Observable<StreamStatus.State>
) : (CatchUpExpandedPlaybarAction.GetMetadataAction) -> Observable<CatchUpExpandedPlaybarState.() -> CatchUpExpandedPlaybarState>  {
    /**
     * The action's contents are not used. Subscription work runs on the background scheduler, and
     * the reducers are delivered on the main scheduler.
     */
    override fun invoke(action: CatchUpExpandedPlaybarAction.GetMetadataAction) =
            streamStateObservable
                    .map(IsBufferingMapper)
                    .map(BufferingReducerReference(CatchUpExpandedPlaybarReducers))
                    .subscribeOn(scope.factory.schedulers.background)
                    .observeOn(scope.factory.schedulers.main)
}
