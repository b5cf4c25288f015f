/*
 * Used as the filter in CloseStreamHandler, so every status from a stream other than catch-up ends
 * up as the close reducer.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType

import io.reactivex.functions.Predicate

// Passes statuses of streams other than catch-up ones.
internal object CloseStreamFilter: Predicate<@JvmSuppressWildcards StreamStatus> {
    /**
     * Only the stream type is compared, so a CATCH_UP status returns false whatever its other
     * fields hold.
     */
    override fun test(streamStatus: StreamStatus): Boolean = streamStatus.streamIdentifier.streamType != StreamType.CATCH_UP
}
