/*
 * Wraps a CatchUpExpandedPlaybarReducers instance as a one-argument function, so that map can turn
 * each buffering flag into a state reducer.
 */
package com.global.catchup.views.expandedplaybar

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to CatchUpExpandedPlaybarReducers.bufferingReducer
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class BufferingReducerReference(reducers: CatchUpExpandedPlaybarReducers): FunctionReferenceImpl(
        1, reducers, CatchUpExpandedPlaybarReducers::class.java, "bufferingReducer", "bufferingReducer(Z)Lkotlin/jvm/functions/Function1;", 0),
        (Boolean) -> (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState {
    /**
     * Casts the stored receiver back to the reducers type and delegates to it, so each call builds
     * a new reducer for the given flag.
     */
    override fun invoke(buffering: Boolean): (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState =
            (receiver as CatchUpExpandedPlaybarReducers).bufferingReducer(buffering)
}
