package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviAction
import com.global.guacamole.mvi.MviCore
import com.global.guacamole.mvi.MviIntent
import kotlin.reflect.KClass

class SeekForwardIntentRegistrar(private val core: MviCore) : (MviCore.IntentsBuilder) -> Unit {
    override fun invoke(builder: MviCore.IntentsBuilder) {
        @Suppress("UNCHECKED_CAST")
        (core.intentResolverMap as MutableMap<KClass<out CatchUpExpandedPlaybarIntent>, (MviIntent) -> MviAction>).put(CatchUpExpandedPlaybarIntent.SeekForward::class, { i: MviIntent ->
            if (i !is CatchUpExpandedPlaybarIntent.SeekForward) {
                // Guards the unchecked map cast. A mismatched intent fails loudly here instead of
                // producing the wrong action.
                throw Exception("Intent type ${i::class} is trying to be resolved with ${CatchUpExpandedPlaybarIntent.SeekForward::class} intent resolver")
            }
            // SeekForward carries no data, so one shared action object is returned for every seek.
            CatchUpExpandedPlaybarAction.SeekForwardAction
        })
    }
}
