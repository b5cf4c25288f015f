/*
 * Lets a stream status state be mapped directly to the state transition that the injected
 * reducers' playbackActionReducer builds for that state.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

internal class PlaybackActionReducerFunction(private val reducers: CatchUpExpandedPlaybarReducers) : (StreamStatus.State) -> (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState {
    override fun invoke(state: StreamStatus.State): (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState = reducers.playbackActionReducer(state)
}
