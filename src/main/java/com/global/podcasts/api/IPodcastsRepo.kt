/*
 * Fetches one podcast by its href as a single asynchronous result.
 */
package com.global.podcasts.api

import com.global.guacamole.data.bff.podcasts.Podcast
import io.reactivex.Single

interface IPodcastsRepo {
    fun getPodcastData(href: String): Single<Podcast>
}
