/*
 * Wraps each playbar metadata value in a metadataReducer so that MetadataHandler can emit it as a
 * state transformation.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata

import io.reactivex.functions.Function

internal object MetadataToReducer: Function<LegacyPlaybarMetadata, (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState> {
    /**
     * Passes the metadata directly to metadataReducer, one reducer per emission.
     */
    override fun apply(it: LegacyPlaybarMetadata): (CatchUpExpandedPlaybarState) -> CatchUpExpandedPlaybarState =
        CatchUpExpandedPlaybarReducers.metadataReducer(it)
}
