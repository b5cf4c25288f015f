/*
 * Holds one mood station's service data as an RxJava 2 Observable taken from MoodsModel, plus an
 * RxJava 1 view of the same stream.
 */
package com.sylerio.guacamole.mood.models

import com.global.guacamole.data.mood.MoodServiceDTO
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

class MoodStationModel(
        moodsModel: MoodsModel,
        moodStationId: String) {

    /**
     * Requested once, at construction, so every subscriber uses this same Observable object.
     */
    val serviceObservable: Observable<MoodServiceDTO> = moodsModel.getMoodStation(moodStationId)

    /**
     * Each read builds a new v1 wrapper; LATEST keeps only the newest item when a subscriber lags.
     */
    @Deprecated("Use the Rx2 version instead", ReplaceWith("serviceObservable"))
    val serviceObservableRx1: rx.Observable<MoodServiceDTO>
        get() = RxJavaInterop.toV1Observable(this.serviceObservable, BackpressureStrategy.LATEST)
}
