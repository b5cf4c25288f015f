/*
 * Retrofit endpoint for GET stations that returns the response as an RxJava Single. If ids is left
 * null the query is dropped; otherwise each id becomes a repeated ids parameter.
 */
package com.global.guacamole.data.bff.stations

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface StationsApi {
    @GET("stations")
    fun stations(@Query("ids") ids: List<Int>? = null): Single<StationsDTO>
}
