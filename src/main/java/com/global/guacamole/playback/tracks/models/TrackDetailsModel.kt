package com.global.guacamole.playback.tracks.models

import com.global.guacamole.data.tracks.TrackApi
import com.global.guacamole.data.tracks.TrackDetailsDTO
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import java.net.HttpURLConnection

/** Details of the tracks of one stream, from the track API its configuration names. */
class TrackDetailsModel(private val trackApiObservable: Observable<TrackApi>) {

    /** One track's details; a track the API does not know gives [TrackDetailsDTO.EMPTY]. */
    fun getTrackDetailsRx1(trackId: String): rx.Observable<TrackDetailsDTO> = RxJavaInterop.toV1Single(
        trackApiObservable.firstOrError()
            .flatMap { it.getTrackDetails(trackId) }
            .onErrorResumeNext { error: Throwable ->
                if (error is HttpException && error.code() == HttpURLConnection.HTTP_NOT_FOUND) Single.just(TrackDetailsDTO.EMPTY)
                else Single.error(error)
            }
    ).toObservable()
}
