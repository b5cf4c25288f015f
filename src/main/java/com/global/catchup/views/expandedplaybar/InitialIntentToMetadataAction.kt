/*
 * Maps every initial intent to the single GetMetadataAction object, so opening the view always
 * leads to a metadata request action.
 */
package com.global.catchup.views.expandedplaybar

internal object InitialIntentToMetadataAction : (CatchUpExpandedPlaybarIntent.InitialIntent) -> CatchUpExpandedPlaybarAction.GetMetadataAction {
    override fun invoke(intent: CatchUpExpandedPlaybarIntent.InitialIntent): CatchUpExpandedPlaybarAction.GetMetadataAction {
        return CatchUpExpandedPlaybarAction.GetMetadataAction
    }
}
