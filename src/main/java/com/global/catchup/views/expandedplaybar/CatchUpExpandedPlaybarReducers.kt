/*
 * Builds state updates for the catch-up expanded playbar. Each factory captures its arguments and
 * returns a lambda that maps the previous CatchUpExpandedPlaybarState to a new one. Except for
 * noNewStateReducer, each lambda returns a copy with one or two fields replaced, so the earlier
 * state is never changed and updates can be applied one after another.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.types.NetworkException

object CatchUpExpandedPlaybarReducers {
    fun progressReducer(progress: Int, duration: Int) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(
                progress = progress,
                duration = duration
        )
    }

    fun timeReducer(time: String) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(time = time)
    }

    fun metadataReducer(playbarMetadata: LegacyPlaybarMetadata) =
            { previousState: CatchUpExpandedPlaybarState ->
                previousState.copy(playbarMetadata = playbarMetadata)
            }

    fun playbackActionReducer(state: StreamStatus.State) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(playbackAction = state)
    }

    fun forwardReducer(enabled: Boolean) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(forwardEnabled = enabled)
    }

    fun backwardReducer(enabled: Boolean) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(backwardEnabled = enabled)
    }

    fun bufferingReducer(buffering: Boolean) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(buffering = buffering)
    }

    /**
     * Takes no argument, because it can only raise shouldCloseScreen to true; none of these
     * reducers sets it back to false.
     */
    fun closeReducer() = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(shouldCloseScreen = true)
    }

    /**
     * The state keeps only the kind that NetworkException reports for the throwable, not the
     * throwable itself.
     */
    fun errorReducer(error: Throwable) = { previousState: CatchUpExpandedPlaybarState ->
        previousState.copy(error = NetworkException(error).kind)
    }

    /**
     * Identity update: returns the same instance rather than a copy.
     */
    fun noNewStateReducer() = { state: CatchUpExpandedPlaybarState -> state }
}
