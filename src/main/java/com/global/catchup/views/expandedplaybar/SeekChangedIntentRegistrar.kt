/*
 * Registers a SeekChanged resolver backed by SeekChangedMapper in the core's resolver map;
 * SeekChangedRegistrar writes the same key with another mapper.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

internal class SeekChangedIntentRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        core.intentResolverMap[CatchUpExpandedPlaybarIntent.SeekChanged::class] = SeekChangedResolver(SeekChangedMapper::invoke)
    }
}
