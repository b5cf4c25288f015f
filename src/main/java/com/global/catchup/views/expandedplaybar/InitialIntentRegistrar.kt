/*
 * When invoked, puts a resolver wrapping InitialIntentToMetadataAction into the core's intent
 * resolver map, keyed by the InitialIntent class.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

internal class InitialIntentRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        core.intentResolverMap[CatchUpExpandedPlaybarIntent.InitialIntent::class] = InitialIntentResolver(InitialIntentToMetadataAction::invoke)
    }
}
