/*
 * Builds the expanded playbar presenter by handing its dependencies to an MVI core factory. It
 * passes the created core, an empty initial state and an initial intent to BaseMviPresenter.
 */
package com.global.catchup.views.expandedplaybar

import com.global.catchup.CatchUpAnalytics
import com.global.catchup.api.CatchUpInteractor
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.BaseMviPresenter
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier

/**
 * Brand and stream identifier are supplied as functions rather than values, so each call returns
 * the value current at that moment instead of one fixed at construction.
 */
class CatchUpExpandedPlaybarPresenter(
    getBrand: () -> Brand,
    getStreamIdentifier: () -> StreamIdentifier<CatchUpStreamModel>,
    catchUpInteractor: CatchUpInteractor,
    analytics: CatchUpAnalytics,
    schedulers: SchedulersProvider
) : BaseMviPresenter<
        CatchUpExpandedPlaybarActivity,
        CatchUpExpandedPlaybarState,
        CatchUpExpandedPlaybarIntent,
        CatchUpExpandedPlaybarAction>(
        initialViewModel = CatchUpExpandedPlaybarState.EMPTY_STATE,
        initialIntent = CatchUpExpandedPlaybarIntent.InitialIntent,
        factory = CatchUpExpandedPlaybarMviCoreFactory(
                getBrand = getBrand,
                getStreamIdentifier = getStreamIdentifier,
                catchUpInteractor = catchUpInteractor,
                analytics = analytics,
                schedulers = schedulers).create())
