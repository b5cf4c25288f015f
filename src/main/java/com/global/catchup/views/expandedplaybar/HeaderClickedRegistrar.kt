/*
 * When invoked, puts a resolver wrapping HeaderClickedToAction into the core's intent resolver
 * map, keyed by the HeaderClicked intent class.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

internal class HeaderClickedRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        core.intentResolverMap[CatchUpExpandedPlaybarIntent.HeaderClicked::class] = HeaderClickedResolver(HeaderClickedToAction::invoke)
    }
}
