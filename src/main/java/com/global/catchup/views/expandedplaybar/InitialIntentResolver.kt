/*
 * Adapts a typed InitialIntent-to-metadata-action function to the generic intent-to-action
 * signature that the core's resolver map stores.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

class InitialIntentResolver(private val resolver: (CatchUpExpandedPlaybarIntent.InitialIntent) -> CatchUpExpandedPlaybarAction.GetMetadataAction) : (MviIntent) -> MviAction {

    override fun invoke(i: MviIntent): MviAction {

        // Because lookup is by intent class, a different intent type here points to a mismatched
        // registration, and the resolver throws rather than returning an action.
        if (i !is CatchUpExpandedPlaybarIntent.InitialIntent) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.InitialIntent::class} intent resolver")
        }

        return resolver(i)
    }
}
