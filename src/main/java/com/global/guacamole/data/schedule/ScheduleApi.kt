/*
 * Fetches a station's schedule, chosen by station id, as one list of episodes.
 */
package com.global.guacamole.data.schedule

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface ScheduleApi {
    /** Today's episodes of a station. */
    @GET("schedule/{stationId}")
    fun schedule(@Path("stationId") stationId: Int): Single<List<ScheduleEpisodeDTO>>
}
