/*
 * Adapts a resolver that handles only InitialIntent into a function that accepts any MviIntent,
 * checking the type at runtime before delegating.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

@Suppress("FunctionName")
fun CatchUpExpandedPlaybarInitialIntentResolver(
    resolver: (intent: CatchUpExpandedPlaybarIntent.InitialIntent) -> MviAction): Function1<MviIntent, MviAction>
        = { i: MviIntent ->
    // Only initial intents may be resolved here
    if (i !is CatchUpExpandedPlaybarIntent.InitialIntent) {
        // Any other intent type throws, and the message names both the received class and
        // InitialIntent.
        throw Exception("Intent type " + i::class + " is trying to be resolved with " +
                CatchUpExpandedPlaybarIntent.InitialIntent::class + " intent resolver")
    }
    resolver(i)
}
