package com.global.catchup.views.expandedplaybar

/**
 * Maps a SeekComplete intent to a SeekCompleteAction carrying the seek progress
 */
internal object SeekCompleteMapper: (CatchUpExpandedPlaybarIntent.SeekComplete)  -> CatchUpExpandedPlaybarAction.SeekCompleteAction {
    override fun invoke(item: CatchUpExpandedPlaybarIntent.SeekComplete): CatchUpExpandedPlaybarAction.SeekCompleteAction {
        // Progress is passed through unchanged, with no range check here.
        return CatchUpExpandedPlaybarAction.SeekCompleteAction(item.progress)
    }
}
