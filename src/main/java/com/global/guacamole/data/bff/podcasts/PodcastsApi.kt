/*
 * Fetches one Podcast from the address passed whole as href, not from a fixed path.
 */
package com.global.guacamole.data.bff.podcasts

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface PodcastsApi {
    @GET
    fun podcast(@Url href: String): Single<Podcast>
}
