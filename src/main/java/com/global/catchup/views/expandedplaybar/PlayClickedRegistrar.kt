/*
 * Registers a resolver that maps PlayClicked intents to PlayAction, which PlayHandler turns into a
 * play, pause or resume call.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent

class PlayClickedRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // The resolver takes any MviIntent. The type check below restores safety at call time.
        core.intentResolverMap.put(CatchUpExpandedPlaybarIntent.PlayClicked::class, { i: MviIntent ->
            if (i !is CatchUpExpandedPlaybarIntent.PlayClicked) {
                throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.PlayClicked::class} intent resolver")
            }
            // PlayAction carries no data, so the stream state that PlayHandler reads decides what
            // a click does.
            CatchUpExpandedPlaybarAction.PlayAction
        })
    }
}
