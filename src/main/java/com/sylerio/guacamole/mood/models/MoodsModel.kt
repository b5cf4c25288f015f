/*
 * Exposes mood services grouped under parent id 139 as RxJava 1 streams, plus single-station
 * lookups in RxJava 1 and 2. Every list stream comes from createMoodsObservable and is only
 * filtered afterwards, and servicesConfigModel must be injected before any call.
 */
package com.sylerio.guacamole.mood.models

import com.global.corecontracts.configuration.IServicesConfigModel
import com.global.guacamole.data.mood.MoodServiceDTO
import com.global.guacamole.data.mood.MoodServiceWithIdDTO
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MoodsModel @Inject constructor() {

    /**
     * Set by field injection; reading it before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var servicesConfigModel: IServicesConfigModel

    /**
     * Each read builds a fresh upstream, so separate reads never share the replayed list.
     */
    val moods: Observable<List<MoodServiceWithIdDTO>>
        get() = createMoodsObservable()
                .map { list ->
                    list.filter { it.features?.mood != null }
                }

    val moodStations: Observable<List<MoodServiceWithIdDTO>>
        get() = createMoodsObservable()
                .map { list -> list.filter { it.parent != PARENT } }

    /**
     * moodStations already drops parent 139, so moodId 139 always gives an empty list.
     */
    fun getMoodStationsForMood(moodId: Int): Observable<List<MoodServiceWithIdDTO>> = moodStations
            .map { list ->
                list.filter { it.parent == moodId }
            }

    @Deprecated("Use the Rx2 version instead please", ReplaceWith("getMoodStation(moodId: String)"))
    fun getMoodStationRx1(moodId: String): Observable<MoodServiceDTO> =
            RxJavaInterop.toV1Observable(servicesConfigModel.getPlaylistsServiceConfig(moodId), BackpressureStrategy.BUFFER)
                    .subscribeOn(Schedulers.io())

    fun getMoodStation(moodId: String): io.reactivex.Observable<MoodServiceDTO> {
        return servicesConfigModel.getPlaylistsServiceConfig(moodId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * replay(1).refCount() lets concurrent subscribers of one returned instance share a single
     * fetch, and late joiners get the last list.
     */
    private fun createMoodsObservable(): Observable<List<MoodServiceWithIdDTO>> = RxJavaInterop
            .toV1Observable(servicesConfigModel.getPlaylistServicesOfParentId(PARENT), BackpressureStrategy.BUFFER)
            .map { dto -> dto.services }
            .subscribeOn(Schedulers.io())
            .replay(1)
            .refCount()

    companion object {
        // Parent id under which the mood services are grouped
        private const val PARENT = 139
    }
}
