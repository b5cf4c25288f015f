package com.global.guacamole.playback.live.models

import com.global.guacamole.data.schedule.ScheduleEpisodeDTO
import io.reactivex.Observable
import java8.util.Optional

interface ILiveEpisodeObservable {
    /** The episode of the station's schedule that is on air now; empty when none is. */
    fun getOnAirEpisode(stationId: Int): Observable<Optional<ScheduleEpisodeDTO>>
}
