/*
 * Turns each stream status that reaches it into the close reducer, whatever the status contains.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.functions.Function

internal object CloseStreamReducer: Function<StreamStatus, (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    /**
     * Calls closeReducer() on every emission; the status acts only as a trigger.
     */
    override fun apply(it: StreamStatus): (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState =
        CatchUpExpandedPlaybarReducers.closeReducer()
}
