/*
 * Turns a brand's rotated My Radio playlist into a Tracklist. Each track's details are fetched
 * through the track details model and zipped in playlist order, and the first track becomes the
 * current one. Each new playlist order switches away from the lookups for the previous order. The
 * result is exposed as an RxJava 1 stream that keeps only the latest value under backpressure.
 */
package com.global.myradio.models

import com.global.corecontracts.myradio.IMyRadioTracklistManipulator
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.myradio.MyRadioTrackDTO
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.models.TrackDetailsModel
import com.global.guacamole.playback.tracks.models.Tracklist
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.Function

/** A brand's My Radio tracklist: the playlist's current track and those after it, with their details. */
class MyRadioTracklistModel(
    private val trackDetailsModel: TrackDetailsModel,
    private val playlistModel: MyRadioPlaylistModel
) : IMyRadioTracklistManipulator {

    fun getTracklist(brand: Brand): rx.Observable<Tracklist> = RxJavaInterop.toV1Observable(
        playlistModel.getTracks(brand).switchMap { tracks ->
            Observable.zip(tracks.map(::trackInfo), Function<Array<Any>, Tracklist> { infos ->
                Tracklist(infos[0] as ITrackInfo, infos.drop(1).map { it as ITrackInfo })
            })
        },
        BackpressureStrategy.LATEST
    )

    private fun trackInfo(track: MyRadioTrackDTO): Observable<MyRadioTrackInfo> =
        RxJavaInterop.toV2Observable(trackDetailsModel.getTrackDetailsRx1(track.id)).map { MyRadioTrackInfo(it, track.skippable) }
}
