/*
 * Supplies a mood station's media notification with its playback action flags and its display
 * metadata, both as RxJava 1 observables. The init block fills every injected field from a
 * station-scoped injector, so both overrides can use them. getActions turns each stream status
 * into an action set. getMetadata joins the stream status, the station's service data and the
 * current track, and shows track details while playing or the station tagline otherwise.
 */
package com.sylerio.guacamole.playback.notification.strategies

import android.support.v4.media.session.PlaybackStateCompat
import com.global.corecontracts.ITracklistObservable
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.mood.MoodServiceDTO
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.guacamole.playback.tracks.data.ITrackInfo
import com.sylerio.audioservice.notification.INotificationStrategy
import com.sylerio.audioservice.notification.StreamMetadata
import com.sylerio.guacamole.R
import com.sylerio.guacamole.injection.mood.foreground.MoodInjectorProvider
import com.sylerio.guacamole.mood.models.MoodStationModel
import com.sylerio.guacamole.utils.ResourceProvider

import rx.Observable

import javax.inject.Inject

import rx.functions.Func3

class MoodNotificationStrategy(val stationId: String) : INotificationStrategy {
    @Inject
    lateinit var stationModel: MoodStationModel
    @Inject
    lateinit var streamObservable: IStreamObservable
    @Inject
    lateinit var tracklistObservable: ITracklistObservable
    @Inject
    lateinit var resourceProvider: ResourceProvider

    init {
        // Injection runs in the constructor, so a caller that constructs the strategy and then
        // calls getActions or getMetadata never meets an uninitialised lateinit field.
        MoodInjectorProvider.getInjector(stationId).inject(this)
    }

    /**
     * Any state other than STOPPED counts as playing, so a paused or buffering status still offers
     * stop and pause.
     */
    override fun getActions(): Observable<Long> =
        streamObservable
            .onStreamStatusChangedRx1()
            .map { it.state != StreamStatus.State.STOPPED }
            .map {
                // Play/pause always, plus stop and pause while playing or play otherwise
                combineActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE,
                    if (it) PlaybackStateCompat.ACTION_STOP or PlaybackStateCompat.ACTION_PAUSE else PlaybackStateCompat.ACTION_PLAY
                )
            }

    /**
     * combineLatest emits only after every source has emitted at least once. startWith(null) lets
     * the track source emit at once, so the tagline metadata can appear before any tracklist
     * arrives. distinctUntilChanged drops a result that equals the previous one.
     */
    override fun getMetadata(): Observable<StreamMetadata> =
        Observable.combineLatest(
            streamObservable.onStreamStatusChangedRx1(),
            stationModel.serviceObservableRx1,
            tracklistObservable.tracklist.map { it.currentTrack }.startWith(null as ITrackInfo?),
            Func3 {
                    streamStatus: StreamStatus,
                    moodServiceDto: MoodServiceDTO,
                    trackInfo: ITrackInfo? ->
                if (streamStatus.state != StreamStatus.State.STOPPED && trackInfo != null) {
                    // The title joins track and artist, so a track "Song" by "Artist" shows as
                    // "Song - Artist".
                    StreamMetadata(
                        brand = Brand.getBrand(moodServiceDto.brandTheme),
                        title = trackInfo.title + " - " + trackInfo.artist,
                        subtitle = moodServiceDto.station!!.displayName.orEmpty(),
                        imageUrl = trackInfo.imageThumbnailUrl ?: IImageUrl.EMPTY,
                        type = StreamType.MOOD,
                        id = stationId
                    )
                } else {
                    // This branch passes no imageUrl, so the StreamMetadata default applies. The
                    // tagline!! also requires a tagline here.
                    StreamMetadata(
                        brand = Brand.getBrand(moodServiceDto.brandTheme),
                        title = resourceProvider.getString(R.string.mood_info_title, moodServiceDto.station!!.tagLine!!),
                        subtitle = moodServiceDto.station!!.displayName.orEmpty(),
                        type = StreamType.MOOD,
                        id = stationId
                    )
                }
            }
        ).distinctUntilChanged()
}
