/*
 * Checks that a generic MviIntent is a SeekBackward intent, then passes it to the supplied mapper
 * to get its action.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

class SeekBackwardResolver(private val resolver: (CatchUpExpandedPlaybarIntent.SeekBackward) -> CatchUpExpandedPlaybarAction.SeekBackwardAction): (MviIntent) -> MviAction {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(i: MviIntent): MviAction {
        // An intent of another type is not mapped and throws an exception that names both classes.
        if(i !is CatchUpExpandedPlaybarIntent.SeekBackward) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekBackward::class} intent resolver")
        } else {
            return resolver(i)
        }
    }

}
