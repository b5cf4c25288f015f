/*
 * Type-checks a generic MviIntent, then smart-casts it and hands it to the supplied mapper, which
 * returns an action carrying the seek progress.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

/**
 * Resolves a SeekComplete intent to a SeekCompleteAction
 */
class SeekCompleteResolver(private val resolver: (CatchUpExpandedPlaybarIntent.SeekComplete) -> CatchUpExpandedPlaybarAction.SeekCompleteAction): (MviIntent) -> MviAction {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(i: MviIntent): MviAction {
        // Any other intent type throws an exception that names both the received class and the
        // expected class.
        if(i !is CatchUpExpandedPlaybarIntent.SeekComplete) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekComplete::class} intent resolver")
        } else {
            return resolver(i)
        }
    }

}
