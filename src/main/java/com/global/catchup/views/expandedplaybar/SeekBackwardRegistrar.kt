package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

/**
 * Adds intent/reducer mapping for the SeekBackward intent to the core's registrations
 */
internal class SeekBackwardRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // Keyed by the SeekBackward intent class, so the resolver is found by that class. The
        // builder argument is not used here.
        core.intentResolverMap.put(CatchUpExpandedPlaybarIntent.SeekBackward::class, SeekBackwardResolver(SeekBackwardMapper))
    }
}
