/*
 * Copies progress, duration and fromUser from a SeekChanged intent into a new SeekChangedAction,
 * field by field, with no conversion or checks.
 */
package com.global.catchup.views.expandedplaybar

internal object SeekChangedToActionMapper : (CatchUpExpandedPlaybarIntent.SeekChanged) -> CatchUpExpandedPlaybarAction.SeekChangedAction {
    override fun invoke(item: CatchUpExpandedPlaybarIntent.SeekChanged): CatchUpExpandedPlaybarAction.SeekChangedAction {
        return CatchUpExpandedPlaybarAction.SeekChangedAction(item.progress, item.duration, item.fromUser)
    }
}
