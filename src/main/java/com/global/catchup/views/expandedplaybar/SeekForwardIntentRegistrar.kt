/*
 * Registers a resolver that maps SeekForward intents to SeekForwardAction, which takes no data
 * from the intent.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent

class SeekForwardIntentRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // Every registrar in this package follows this shape. The intent's class is the key, and
        // the type check inside guards against being handed another intent type.
        core.intentResolverMap.put(CatchUpExpandedPlaybarIntent.SeekForward::class, { i: MviIntent ->
            if (i !is CatchUpExpandedPlaybarIntent.SeekForward) {
                // A mismatched intent fails loudly here instead of producing the wrong action.
                throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekForward::class} intent resolver")
            }
            CatchUpExpandedPlaybarAction.SeekForwardAction
        })
    }
}
