/*
 * Holds everything the catch-up expanded playbar shows as one immutable value that the reducers
 * replace through copy. Every field has a default, so the no-argument constructor used by
 * EMPTY_STATE works.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviState
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.types.NetworkException

/**
 * Immutable state of the catch-up expanded playbar.
 */
data class CatchUpExpandedPlaybarState(
        val playbarMetadata: LegacyPlaybarMetadata? = null,
        val progress: Int = 0,
        val duration: Int = 0,
        val time: String = "",
        val playbackAction: StreamStatus.State = StreamStatus.State.STOPPED,
        val backwardEnabled: Boolean = false,
        val forwardEnabled: Boolean = false,
        val buffering: Boolean = false,
        val shouldCloseScreen: Boolean = false,
        val error: NetworkException.Kind? = null
) : MviState {
    companion object {
        /**
         * Every field takes its default: no metadata, zero progress and duration, STOPPED
         * playback, both skip controls disabled and no error.
         */
        val EMPTY_STATE = CatchUpExpandedPlaybarState()
    }
}
