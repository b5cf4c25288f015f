/*
 * Registers a SeekChanged resolver backed by SeekChangedToActionMapper under the same intent-class
 * key that SeekChangedIntentRegistrar also writes.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

internal class SeekChangedRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        core.intentResolverMap[CatchUpExpandedPlaybarIntent.SeekChanged::class] = SeekChangedResolver(SeekChangedToActionMapper::invoke)
    }
}
