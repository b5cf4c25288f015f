/*
 * Records podcast screen events by writing each one to the debug log as the event name followed by
 * its values in order.
 */
package com.global.podcasts

import com.global.guacamole.types.Logger

/** The podcast screens' events. No analytics vendor is part of this build: each event is logged. */
class PodcastsAnalytics {

    fun episodeViewed(episodeId: String, showId: String, title: String) =
        log("episode_viewed", episodeId, showId, title)

    /**
     * startedAt is boxed into the vararg and printed as a number among the strings.
     */
    fun streamStarted(startedAt: Long, streamName: String, showId: String, episodeId: String, position: String) =
        log("stream_started", startedAt, streamName, showId, episodeId, position)

    fun expandedPlaybarLaunched(episodeId: String, showId: String, origin: String) =
        log("expanded_playbar_launched", episodeId, showId, origin)

    fun expandedPlaybarWheelScrubbed(episodeId: String, showId: String, origin: String) =
        log("expanded_playbar_wheel_scrubbed", episodeId, showId, origin)

    /**
     * For example, episodeViewed("e1", "s1", "Intro") logs: episode_viewed [e1, s1, Intro].
     */
    private fun log(event: String, vararg values: Any) = LOG.d("$event ${values.toList()}")

    private companion object {
        val LOG: Logger = Logger.FACTORY.create(PodcastsAnalytics::class.java)
    }
}
