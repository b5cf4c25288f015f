/*
 * Gathers the brand, stream identifier, interactor, analytics and scheduler dependencies and
 * passes them, as this one object, to the creator that sets up an MviCore.
 */
package com.global.catchup.views.expandedplaybar

import com.global.catchup.CatchUpAnalytics
import com.global.catchup.api.CatchUpInteractor
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.MviCore
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Logger

/**
 * Brand and stream identifier are held as functions, so each read gets the current value rather
 * than one fixed at construction.
 */
class CatchUpExpandedPlaybarMviCoreFactory(
    internal val getBrand: () -> Brand,
    internal val getStreamIdentifier: () -> StreamIdentifier<CatchUpStreamModel>,
    internal val catchUpInteractor: CatchUpInteractor,
    internal val analytics: CatchUpAnalytics,
    internal val schedulers: SchedulersProvider
) {

    /**
     * Each call returns a new creator referring to this factory; the result takes an MviCore and
     * returns nothing.
     */
    fun create(): (MviCore) -> Unit =
        CatchUpExpandedPlaybarMviCoreCreator(this)

    private companion object {
        private val LOG = Logger.FACTORY.create(CatchUpExpandedPlaybarMviCoreFactory::class.java)
    }
}
