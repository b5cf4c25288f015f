/*
 * Ignores the contents of the header click intent and always returns the same HeaderClickAction
 * object.
 */
package com.global.catchup.views.expandedplaybar

internal object HeaderClickedToAction : (CatchUpExpandedPlaybarIntent.HeaderClicked) -> CatchUpExpandedPlaybarAction.HeaderClickAction {
    override fun invoke(clicked: CatchUpExpandedPlaybarIntent.HeaderClicked): CatchUpExpandedPlaybarAction.HeaderClickAction {
        return CatchUpExpandedPlaybarAction.HeaderClickAction
    }
}
