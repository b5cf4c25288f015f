/*
 * Keeps only the stream statuses whose identifier equals the one the factory reports.
 */
package com.global.catchup.views.expandedplaybar

import com.global.guacamole.playback.streams.StreamStatus

import io.reactivex.functions.Predicate

internal class StreamStateFilter(private val scope: CatchUpExpandedPlaybarCreateScope):
    Predicate<@JvmSuppressWildcards StreamStatus> {
    /**
     * getStreamIdentifier() is called on every test rather than stored at construction, and
     * equality uses the identifier's equals.
     */
    override fun test(streamStatus: StreamStatus): Boolean =
        streamStatus.streamIdentifier == scope.factory.getStreamIdentifier()
}
