/*
 * Registers a resolver that turns a ConnectivityChanged intent into a ConnectivityChangedAction
 * carrying that intent's isConnected flag.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent

class ConnectivityChangedRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // Registration only stores the resolver under the intent class; the lambda runs later,
        // each time it is handed an intent.
        core.intentResolverMap.put(CatchUpExpandedPlaybarIntent.ConnectivityChanged::class, { i: MviIntent ->
            if (i !is CatchUpExpandedPlaybarIntent.ConnectivityChanged) {
                // Without this check, the smart cast on isConnected below would not compile.
                throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.ConnectivityChanged::class} intent resolver")
            }
            CatchUpExpandedPlaybarAction.ConnectivityChangedAction(
                i.isConnected
            )
        })
    }
}
