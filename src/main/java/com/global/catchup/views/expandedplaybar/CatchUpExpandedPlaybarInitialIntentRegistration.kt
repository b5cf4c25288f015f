/*
 * Registers the mapping from InitialIntent to GetMetadataAction in the core's intentResolverMap,
 * keyed by the intent class, when the intents builder is run.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent

@Suppress("ClassName")
internal class CatchUpExpandedPlaybarInitialIntentRegistration(private val core: MviCore) : Function1<MviCore.IntentsBuilder, Unit> {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // Wraps the mapping lambda in a runtime type check, so the map can hold a function that
        // accepts any MviIntent.
        val intentResolver: Function1<MviIntent, MviAction> = CatchUpExpandedPlaybarInitialIntentResolver(
            CatchUpExpandedPlaybarInitialToMetadata)

        core.intentResolverMap.put(
            CatchUpExpandedPlaybarIntent.InitialIntent::class,
            intentResolver
        )
    }
}
