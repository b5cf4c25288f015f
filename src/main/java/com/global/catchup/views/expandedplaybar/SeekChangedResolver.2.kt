package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviIntent

class SeekChangedResolver(private val resolver: (CatchUpExpandedPlaybarIntent.SeekChanged) -> CatchUpExpandedPlaybarAction.SeekChangedAction) : (MviIntent) -> MviAction {

    override fun invoke(i: MviIntent): MviAction {

        // Throws rather than casting unchecked when the resolver was registered under a different
        // intent class than the one it handles.
        if (i !is CatchUpExpandedPlaybarIntent.SeekChanged) {
            throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekChanged::class} intent resolver")
        }

        return resolver(i)
    }
}
