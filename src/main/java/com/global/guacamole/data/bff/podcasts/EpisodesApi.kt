/*
 * Fetches one episode from the address passed in, which replaces any declared path.
 */
package com.global.guacamole.data.bff.podcasts

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface EpisodesApi {
    @GET
    fun episode(@Url href: String): Single<Episode>
}
