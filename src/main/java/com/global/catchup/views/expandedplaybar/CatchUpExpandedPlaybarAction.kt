/*
 * Actions for the expanded catch-up playbar in the MVI flow. Objects carry no data, while the data
 * classes carry connectivity or seek values.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction

sealed class CatchUpExpandedPlaybarAction : MviAction {
    object GetMetadataAction : CatchUpExpandedPlaybarAction()
    object PlayAction : CatchUpExpandedPlaybarAction()
    data class ConnectivityChangedAction(val isConnected: Boolean) : CatchUpExpandedPlaybarAction()
    object HeaderClickAction : CatchUpExpandedPlaybarAction()
    object SeekForwardAction : CatchUpExpandedPlaybarAction()
    object SeekBackwardAction : CatchUpExpandedPlaybarAction()
    /**
     * Progress and duration are Ints with no unit given here, and fromUser is passed through as
     * given.
     */
    data class SeekChangedAction(
        val progress: Int,
        val duration: Int,
        val fromUser: Boolean
    ) : CatchUpExpandedPlaybarAction()

    /**
     * Holds only the final progress; duration is not carried.
     */
    data class SeekCompleteAction(
        val progress: Int
    ) : CatchUpExpandedPlaybarAction()
}
