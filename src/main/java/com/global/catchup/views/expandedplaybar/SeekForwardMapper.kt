/*
 * Maps every SeekForward intent to the single shared SeekForwardAction, whatever the intent holds.
 */
package com.global.catchup.views.expandedplaybar

internal object SeekForwardMapper : (CatchUpExpandedPlaybarIntent.SeekForward) -> CatchUpExpandedPlaybarAction.SeekForwardAction {
    override fun invoke(forward: CatchUpExpandedPlaybarIntent.SeekForward) = CatchUpExpandedPlaybarAction.SeekForwardAction
}
