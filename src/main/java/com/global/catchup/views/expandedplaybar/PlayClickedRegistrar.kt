package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent
import kotlin.reflect.KClass

class PlayClickedRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        // The unchecked cast lets resolvers taking any MviIntent be stored under this feature's
        // keys. The type check below restores safety at call time.
        @Suppress("UNCHECKED_CAST")
        (core.intentResolverMap as MutableMap<KClass<out CatchUpExpandedPlaybarIntent>, (MviIntent) -> MviAction>).put(CatchUpExpandedPlaybarIntent.PlayClicked::class, { i: MviIntent ->
            if (i !is CatchUpExpandedPlaybarIntent.PlayClicked) {
                throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.PlayClicked::class} intent resolver")
            }
            // PlayClicked carries no data. Whether to play or pause is decided later, in the
            // PlayAction handler.
            CatchUpExpandedPlaybarAction.PlayAction
        })
    }
}
