/*
 * Serves the podcast lookup by passing the href straight to PodcastsApi.podcast.
 */
package com.global.podcasts.api

import com.global.guacamole.data.bff.podcasts.PodcastsApi

class PodcastsRepo(private val podcastsApi: PodcastsApi) : IPodcastsRepo {
    override fun getPodcastData(href: String) = podcastsApi.podcast(href)
}
