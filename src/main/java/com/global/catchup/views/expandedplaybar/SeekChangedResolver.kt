/*
 * Checks that a generic MviIntent is a SeekChanged intent, then hands it to the supplied mapper to
 * get its action.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

class SeekChangedResolver(private val resolver: (CatchUpExpandedPlaybarIntent.SeekChanged) -> CatchUpExpandedPlaybarAction.SeekChangedAction): (MviIntent) -> MviAction {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(i: MviIntent): MviAction {
        // An intent of another type throws an exception that names both classes instead of being
        // converted.
        if(i !is CatchUpExpandedPlaybarIntent.SeekChanged) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekChanged::class} intent resolver")
        } else {
            return resolver(i)
        }
    }

}
