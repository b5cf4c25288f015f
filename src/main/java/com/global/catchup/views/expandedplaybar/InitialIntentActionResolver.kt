/*
 * Wraps a mapper that accepts only InitialIntent so it can be stored as a general (MviIntent) ->
 * MviAction resolver.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

// Rejects any intent that is not an InitialIntent.
internal class InitialIntentActionResolver(
    private val resolver: (@JvmSuppressWildcards CatchUpExpandedPlaybarIntent.InitialIntent) -> MviAction
) : (MviIntent) -> MviAction {
    /**
     * An InitialIntent goes to the wrapped resolver; any other intent throws, and the message
     * names both the received class and the expected one.
     */
    override fun invoke(i: MviIntent): MviAction = when (i) {
        is CatchUpExpandedPlaybarIntent.InitialIntent -> resolver(i)
        else -> throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.InitialIntent::class} intent resolver")
    }
}
