package com.global.catchup.views.expandedplaybar

/**
 * Maps a SeekBackward intent to a plain SeekBackwardAction object
 */
internal object SeekBackwardMapper: (CatchUpExpandedPlaybarIntent.SeekBackward)  -> CatchUpExpandedPlaybarAction.SeekBackwardAction {
    override fun invoke(backward: CatchUpExpandedPlaybarIntent.SeekBackward): CatchUpExpandedPlaybarAction.SeekBackwardAction {
        // The action is a single shared object, so every intent maps to the same instance and no
        // intent data is read.
        return CatchUpExpandedPlaybarAction.SeekBackwardAction
    }

}
