package com.global.guacamole.playback.playbar

import io.reactivex.Observable

/** What the playbar shows of the current on-demand stream. */
interface ILegacyPlaybarStrategy {
    /** The metadata of each podcast or catch-up stream that becomes current. */
    val metadataUpdates: Observable<LegacyPlaybarMetadata>

    /** The current stream's metadata once, then completes. */
    val metadata: Observable<LegacyPlaybarMetadata>
}
