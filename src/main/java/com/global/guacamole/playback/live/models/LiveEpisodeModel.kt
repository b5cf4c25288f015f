/*
 * Fetches a station's schedule on the IO scheduler and picks the episode whose time span holds the
 * current time, wrapped in an Optional.
 */
package com.global.guacamole.playback.live.models

import com.global.guacamole.data.schedule.ScheduleApi
import com.global.guacamole.data.schedule.ScheduleEpisodeDTO
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java8.util.Optional
import java.util.Date

class LiveEpisodeModel(private val scheduleApi: ScheduleApi) : ILiveEpisodeObservable {

    override fun getOnAirEpisode(stationId: Int): Observable<Optional<ScheduleEpisodeDTO>> =
        scheduleApi.schedule(stationId)
            .map { episodes ->
                val now = Date()
                // The from time is inclusive and the to time exclusive: an episode from 10:00 to
                // 11:00 matches at 10:00 but not at 11:00. The first match wins if spans overlap,
                // and now is read when the schedule arrives.
                Optional.ofNullable<ScheduleEpisodeDTO>(episodes.firstOrNull { !now.before(it.from) && now.before(it.to) })
            }
            .toObservable()
            .subscribeOn(Schedulers.io())
}
