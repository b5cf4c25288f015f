/*
 * Maps the initial intent to GetMetadataAction, the action type the handlers in this package
 * accept.
 */
package com.global.catchup.views.expandedplaybar

internal object InitialIntentMapper: (CatchUpExpandedPlaybarIntent.InitialIntent) -> CatchUpExpandedPlaybarAction.GetMetadataAction {
    /**
     * The intent's contents are not read; every call returns the same object.
     */
    override fun invoke(
        intent: CatchUpExpandedPlaybarIntent.InitialIntent
    ): CatchUpExpandedPlaybarAction.GetMetadataAction = CatchUpExpandedPlaybarAction.GetMetadataAction
}
