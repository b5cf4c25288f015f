/*
 * Intents the expanded catch-up playbar emits into the MVI flow. The SeekChanged and SeekComplete
 * fields match those of the two seek actions exactly.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviIntent

sealed class CatchUpExpandedPlaybarIntent : MviIntent {
    /**
     * Carries no data, unlike the connectivity and seek intents.
     */
    object InitialIntent : CatchUpExpandedPlaybarIntent()
    data class ConnectivityChanged(val isConnected: Boolean) : CatchUpExpandedPlaybarIntent()
    object PlayClicked : CatchUpExpandedPlaybarIntent()
    object HeaderClicked : CatchUpExpandedPlaybarIntent()
    object SeekForward : CatchUpExpandedPlaybarIntent()
    object SeekBackward : CatchUpExpandedPlaybarIntent()
    data class SeekChanged(
        val progress: Int,
        val duration: Int,
        val fromUser: Boolean
    ) : CatchUpExpandedPlaybarIntent()

    data class SeekComplete(
        val progress: Int
    ) : CatchUpExpandedPlaybarIntent()
}
