/*
 * Registers a resolver that maps the initial intent to GetMetadataAction, the action that the
 * forward stream in this package handles.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent

class InitialIntentRegistration(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        core.intentResolverMap.put(CatchUpExpandedPlaybarIntent.InitialIntent::class, { i: MviIntent ->
            if (i !is CatchUpExpandedPlaybarIntent.InitialIntent) {
                throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.InitialIntent::class} intent resolver")
            }
            // GetMetadataAction is referenced as a single object, so every initial intent resolves
            // to the same instance and carries no data from the intent.
            CatchUpExpandedPlaybarAction.GetMetadataAction
        })
    }
}
