package com.sylerio.audioservice.metadata

import com.global.guacamole.data.playback.MetadataTrackDTO
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.subjects.BehaviorSubject

/** The track ids the current stream carries; a new subscriber gets the latest list. */
class MetadataModel {
    private val tracks = BehaviorSubject.createDefault<List<MetadataTrackDTO>>(emptyList())

    fun getMetadataObservableRx1(): rx.Observable<List<MetadataTrackDTO>> =
        RxJavaInterop.toV1Observable(tracks, BackpressureStrategy.LATEST)

    fun set(list: List<MetadataTrackDTO>) = tracks.onNext(list)

    fun reset() = set(emptyList())
}
