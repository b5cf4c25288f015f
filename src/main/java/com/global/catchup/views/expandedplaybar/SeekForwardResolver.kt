/*
 * Fits a typed SeekForward mapper to the core's untyped resolver signature. The type check narrows
 * the intent for the call. Any other intent class throws, and the message names both classes.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

class SeekForwardResolver(private val resolver: (CatchUpExpandedPlaybarIntent.SeekForward) -> CatchUpExpandedPlaybarAction.SeekForwardAction) : (MviIntent) -> MviAction {
    override fun invoke(i: MviIntent): MviAction {
        if (i !is CatchUpExpandedPlaybarIntent.SeekForward) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekForward::class} intent resolver")
        }
        return resolver(i)
    }
}
