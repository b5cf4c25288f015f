/*
 * For each brand, builds a live tracklist that follows stream status. While that brand's live
 * stream is current and not stopped, it listens to the stream metadata, looks up the details of
 * each announced track, and splits them into the on-air track and the committed queue. The
 * provider caches one services object per brand, and each tracklist replays its latest value and
 * is shared among subscribers, so one metadata pipeline serves every viewer. RxJava 2 is used
 * inside and converted to RxJava 1 at the interface.
 */
package com.sylerio.guacamole.playback.brand

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.brand.IBrandedServices
import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.playback.MetadataTrackDTO.MetadataTrackStatus
import com.global.guacamole.data.tracks.TrackType
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.global.guacamole.playback.tracks.data.TrackInfo
import com.global.guacamole.playback.tracks.models.ITrackDetailsModelProvider
import com.global.guacamole.playback.tracks.models.TrackDetailsModel
import com.global.guacamole.playback.tracks.models.Tracklist
import com.sylerio.audioservice.metadata.MetadataModel
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.ConcurrentHashMap

/** The services of each brand's live radio, made once per brand. */
class BrandedServicesProvider(
    private val streamObservable: IStreamObservable,
    private val metadataModel: MetadataModel,
    private val trackDetailsModelProvider: ITrackDetailsModelProvider
) : IBrandedServicesProvider {

    /**
     * Concurrent map. Kotlin's getOrPut on a ConcurrentMap stores only the first value for a key,
     * though racing callers may each run the builder.
     */
    private val services = ConcurrentHashMap<Brand, IBrandedServices>()

    override fun getServices(brand: Brand): IBrandedServices = services.getOrPut(brand) {
        // The details model comes from the track details provider, which keeps one per brand.
        val tracklist = LiveTracklistModel(brand, streamObservable, metadataModel, trackDetailsModelProvider.getRadioTrackDetailsModel(brand))
        object : IBrandedServices {
            override val liveTracklistModel: ITracklistObservable = tracklist
        }
    }
}

/**
 * While the brand's live radio plays: the track the stream announces as on air and those it has
 * queued, with their details; otherwise an empty tracklist.
 */
private class LiveTracklistModel(
    private val brand: Brand,
    streamObservable: IStreamObservable,
    private val metadataModel: MetadataModel,
    private val trackDetailsModel: TrackDetailsModel
) : ITracklistObservable {

    /**
     * Each status becomes true only for this brand's live identifier in a state other than
     * STOPPED. distinctUntilChanged keeps pause or buffering from restarting the metadata lookups.
     * switchMap drops the previous inner stream. replay(1).refCount() hands late subscribers the
     * last tracklist and cuts the upstream when the last one leaves.
     */
    private val tracklist = streamObservable.onStreamStatusChanged()
        .map { LiveStreamIdentifier.matches(it.streamIdentifier, brand) && it.state != StreamStatus.State.STOPPED }
        .distinctUntilChanged()
        .switchMap { live -> if (live) announcedTracks() else Observable.just(Tracklist(null, emptyList())) }
        .replay(1)
        .refCount()

    /**
     * If an RxJava 1 consumer falls behind, LATEST keeps only the newest tracklist.
     */
    override fun getTracklist(): rx.Observable<Tracklist> = RxJavaInterop.toV1Observable(tracklist, BackpressureStrategy.LATEST)

    /**
     * A new metadata emission cancels the detail lookups of the previous one.
     */
    private fun announcedTracks(): Observable<Tracklist> = RxJavaInterop.toV2Observable(metadataModel.getMetadataObservableRx1())
        .switchMap { tracks ->
            val details = tracks.map { track ->
                RxJavaInterop.toV2Observable(trackDetailsModel.getTrackDetailsRx1(track.id))
                    .map { track.status to TrackInfo(StreamType.LIVE, it, false, TrackType.SONG) }
            }
            // zip waits until each track's details have emitted, then combines them in track
            // order. With no tracks, zip completes at once without emitting, so the last tracklist
            // stays.
            Observable.zip(details, Function<Array<Any>, Tracklist> { results ->
                @Suppress("UNCHECKED_CAST")
                val infos = results.map { it as Pair<MetadataTrackStatus?, ITrackInfo> }
                // Example: statuses COMMITTED A, HAPPENING B, COMMITTED C give current track B and
                // queue [A, C]. Any other status is dropped.
                Tracklist(infos.firstOrNull { it.first == MetadataTrackStatus.HAPPENING }?.second,
                    infos.filter { it.first == MetadataTrackStatus.COMMITTED }.map { it.second })
            })
        }
}
