package com.global.myradio.models

import com.global.corecontracts.stations.ILocalizationModel
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.myradio.MyRadioApi
import com.global.guacamole.data.myradio.MyRadioTrackDTO
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap

/** Each brand's My Radio playlist from the backend and the track of it that plays now. */
class MyRadioPlaylistModel(private val api: MyRadioApi, private val localizationModel: ILocalizationModel) {

    private val playlists = ConcurrentHashMap<Brand, Observable<List<MyRadioTrackDTO>>>()
    private val positions = ConcurrentHashMap<Brand, BehaviorSubject<Int>>()

    /** The playlist from its current track on, then round again up to the track before it. */
    fun getTracks(brand: Brand): Observable<List<MyRadioTrackDTO>> =
        Observable.combineLatest(playlist(brand), position(brand), BiFunction { tracks: List<MyRadioTrackDTO>, position: Int ->
            val first = position % tracks.size
            tracks.drop(first) + tracks.take(first)
        })

    /** Moves the brand's playlist on to its next track. */
    fun next(brand: Brand) = position(brand).let { it.onNext(it.value!! + 1) }

    private fun playlist(brand: Brand) = playlists.getOrPut(brand) {
        localizationModel.getBrandId(brand)
            .flatMapSingle { api.playlist(it).subscribeOn(Schedulers.io()) }
            .map { it.tracks }
            .filter { it.isNotEmpty() }
            .replay(1)
            .refCount()
    }

    private fun position(brand: Brand) = positions.getOrPut(brand) { BehaviorSubject.createDefault(0) }
}
