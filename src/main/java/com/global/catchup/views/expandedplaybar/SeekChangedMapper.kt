package com.global.catchup.views.expandedplaybar

/**
 * Maps a SeekChanged intent to a SeekChangedAction with its progress, duration and user flag
 */
internal object SeekChangedMapper: (CatchUpExpandedPlaybarIntent.SeekChanged)  -> CatchUpExpandedPlaybarAction.SeekChangedAction {
    override fun invoke(item: CatchUpExpandedPlaybarIntent.SeekChanged): CatchUpExpandedPlaybarAction.SeekChangedAction {
        // Arguments are positional, so they must stay in the constructor's order: progress,
        // duration, fromUser. All values are copied unchanged.
        return CatchUpExpandedPlaybarAction.SeekChangedAction(item.progress, item.duration, item.fromUser)
    }
}
