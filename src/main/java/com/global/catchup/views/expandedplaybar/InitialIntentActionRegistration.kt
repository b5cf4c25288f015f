/*
 * An intents-builder callback that registers the resolver which maps InitialIntent to
 * GetMetadataAction.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore

internal class InitialIntentActionRegistration(private val core: MviCore) :
    (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // The builder argument is not used; the entry goes straight into the core's resolver map,
        // keyed by the InitialIntent class.
        core.intentResolverMap.put(
            CatchUpExpandedPlaybarIntent.InitialIntent::class,
            InitialIntentActionResolver(
                InitialIntentMapper
            )
        )
    }
}
