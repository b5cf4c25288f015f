/*
 * Plays a mood radio stream through an attached stream player. play subscribes to the mood station
 * service and reduces each value to its radio feature and social title. For each value it builds a
 * stream URL from the radio feature, decorated using Nielsen segments and the last known location,
 * then plays or crossfades to a track with that URL. attach must come before play, because until
 * then calls go to IStreamPlayer.EMPTY; detach disposes the subscription and resets the player.
 * skip, pause and resume throw, and complete only logs an exception.
 */
package com.sylerio.guacamole.playback.mood.models

import android.net.Uri

import com.global.core.NielsenProvider
import com.global.core.analytics.AnalyticsLogger
import com.global.core.injection.SchedulersProvider
import com.global.core.location.GetLastKnownLocationInteractor
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.core.player.models.VariableUrlsProvider
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator
import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.guacamole.data.NielsenUserData
import com.global.guacamole.data.location.Location
import com.global.guacamole.data.mood.MoodRadioDTO
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.types.Mapper
import com.sylerio.guacamole.analytics.InstallationIdProvider
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundScope
import com.sylerio.guacamole.mood.models.MoodStationModel
import com.sylerio.guacamole.playback.live.utils.LiveRadioUrlBuilder
import com.sylerio.guacamole.playback.players.NotCompletableException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction

import java.io.Serializable

import javax.inject.Inject

import kotlin.Pair

@MoodBackgroundScope
class MoodPlayerModel @Inject
constructor() : IStreamPlayerModel {
    @Inject
    internal lateinit var nielsen: NielsenProvider
    @Inject
    internal lateinit var inAudioStreamAdsCoordinator: InAudioStreamAdsCoordinator

    @Inject
    internal lateinit var lastKnownLocationInteractor: GetLastKnownLocationInteractor

    @Inject
    internal lateinit var installationIdProvider: InstallationIdProvider

    @Inject
    internal lateinit var retryHandler: IRetryHandler

    @Inject
    internal lateinit var schedulersProvider: SchedulersProvider

    @Inject
    internal lateinit var variableUrlsProvider: VariableUrlsProvider

    @Inject
    internal lateinit var moodStationModel: MoodStationModel

    @Inject
    internal lateinit var analyticsLogger: AnalyticsLogger

    // Turns the built URL string into the Uri that goes to the player and to variableUrlsProvider.
    var mTrackUriMapper = Mapper<String, Uri> { input -> Uri.parse(input) }
    private var mStreamPlayer = IStreamPlayer.EMPTY

    // Starts as an empty disposable, so detach can dispose it even when play was never called.
    private var compositeDisposable: Disposable = Disposables.empty()

    override fun attach(streamPlayer: IStreamPlayer) {
        mStreamPlayer = streamPlayer
    }

    override fun <T : Serializable?> play(identifier: StreamIdentifier<T>) {
        compositeDisposable = CompositeDisposable(
                moodStationModel.serviceObservable.map {
                    Pair(it.features?.radio, it.features?.social?.title)
                }.retryWhen(retryHandler.handleWithConnectivityAndBackoff())
                        .switchMap(this::createStreamUrl).subscribeOn(schedulersProvider.background)
                        .subscribe({ streamUrlAndTitlePair ->
                            val mediaUri = mTrackUriMapper.map(streamUrlAndTitlePair?.first)

                            variableUrlsProvider.set(mediaUri, streamUrlAndTitlePair?.first)

                            // Queued buffers are cleared before the new track is started.
                            mStreamPlayer.clearTrackBuffers()

                            // With no title, no track is started, although the URL has already
                            // been stored and the buffers cleared.
                            streamUrlAndTitlePair?.second?.let {
                                PlayerTrack(mediaUri, it).let {
                                    // A player that is already playing crossfades to the new
                                    // stream instead of restarting, for example when the service
                                    // emits again mid-playback.
                                    if (mStreamPlayer.isPlaying) {
                                        mStreamPlayer.crossfade(it, identifier)

                                    } else {
                                        mStreamPlayer.play(it, identifier)
                                    }
                                }
                            }
                        }, analyticsLogger::logException))
    }

    override fun skip(fromNotification: Boolean): Nothing {
        throw RuntimeException("Skip not supported")
    }


    override fun pause(): Nothing {
        throw UnsupportedOperationException("MoodPlayerModel::pause")
    }

    override fun resume(): Nothing {
        throw UnsupportedOperationException("MoodPlayerModel::resume")
    }

    private fun createStreamUrl(radioAndTitle: Pair<MoodRadioDTO?, String?>): Observable<Pair<String?, String?>> {
        // Waits for the first Nielsen segments value and for the last known location, fetched with
        // 150L. If either fails, the error flows to the subscriber's logger.
        return Single.zip(nielsen.loadSegments().firstOrError(),
                lastKnownLocationInteractor.getLastKnownLocation(150L),
                BiFunction<NielsenUserData, Location, Pair<String?, String?>> { nielsenUserData, location ->
                    radioAndTitle.first?.let {
                        // The radio feature must be non-null here, or the !! throws inside the
                        // zip and the failure is logged.
                        Pair(buildLiveRadioUrl(it, nielsenUserData, location), radioAndTitle.second)
                    }!!
                }).toObservable()
    }

    override fun detach() {
        // Disposing stops any pending service retry or URL build, so no later emission reaches the
        // player.
        compositeDisposable.dispose()
        mStreamPlayer = IStreamPlayer.EMPTY
    }

    override fun complete(currentTimeMs: Int) {
        // Completion is only reported to analytics as a NotCompletableException; playback state is
        // left unchanged.
        analyticsLogger.logException(NotCompletableException())
    }

    override fun error(e: Exception) {
        // do nothing
    }

    private fun buildLiveRadioUrl(radioFeatureDTO: MoodRadioDTO, nielsenUserData: NielsenUserData, location: Location): String {
        // The radio feature's stream URL goes through a decorator that calls the ads coordinator
        // with the Nielsen data and location before build returns the final string.
        return LiveRadioUrlBuilder(installationIdProvider)
                .withStreamUrl(radioFeatureDTO.streamUrl)
                .withDecorator({ url -> inAudioStreamAdsCoordinator.decorateUrl(url, nielsenUserData, location) })
                .build()
    }
}
