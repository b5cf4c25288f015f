/*
 * RxJava Function adapters for playback state. One reads the state out of a status, one turns a
 * state into the play button's action, and one turns a state into a state reducer.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus
import io.reactivex.functions.Function

internal object StreamStateMapper : Function<StreamStatus, StreamStatus.State> {
    /**
     * Passes the state through untouched, so every value the enum holds reaches the next operator.
     */
    override fun apply(it: StreamStatus): StreamStatus.State = it.state
}

/** The action the play button offers: play while paused or stopped, else pause. */
internal object StreamStateReducerMapper : Function<StreamStatus.State, StreamStatus.State> {
    override fun apply(it: StreamStatus.State): StreamStatus.State =
        NotPlayingToPlaybackState.apply(PausedOrStoppedPredicate.apply(it))
}

internal class StreamStateReducerAdapter(reducers: CatchUpExpandedPlaybarReducers) :
    Function<StreamStatus.State, (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    /**
     * The reducer function is built once for each adapter and reused for every state.
     */
    private val reducerFunction = PlaybackActionReducerFunction(reducers)

    override fun apply(it: StreamStatus.State) = reducerFunction(it)
}
