package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

/**
 * Adds intent/reducer mapping for the SeekComplete intent to the core's registrations
 */
internal class SeekCompleteRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // Keyed by the SeekComplete intent class, so the resolver is found by that class. The
        // builder argument is not used here.
        core.intentResolverMap.put(CatchUpExpandedPlaybarIntent.SeekComplete::class, SeekCompleteResolver(SeekCompleteMapper))
    }
}
