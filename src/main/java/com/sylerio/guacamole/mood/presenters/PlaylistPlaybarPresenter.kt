/*
 * Drives a playbar view for one playlist stream: on attach it adds a click listener that starts or
 * stops the playlist through the multiplexer, and binds the view to three Rx chains for playback
 * state, track title and image, and the station name shown as the subtitle. The listener and the
 * combined subscription are stored per view in two maps, so onDetach can undo exactly what
 * onAttach set up for that view. Playlist and station-info sources are RxJava 2 streams bridged to
 * RxJava 1 with buffering backpressure and retried through the injected retry handler.
 */
package com.sylerio.guacamole.mood.presenters

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.error.rx.IRetryHandler
import com.global.guacamole.data.bff.playlists.PlaylistsApi
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.playbar.ContextualPlaybarPresenter
import com.global.guacamole.playback.playbar.view.IPlaybarView
import com.global.guacamole.playback.playbar.view.PlaybarViewListener
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.types.Logger
import com.global.user.models.ISignInUserModel
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import java.util.HashMap
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class PlaylistPlaybarPresenter
    @Inject constructor()
    : ContextualPlaybarPresenter(), IPresenter<IPlaybarView> {

    @Inject
    lateinit var streamObservable: IStreamObservable

    @Inject
    lateinit var streamMultiplexer: IStreamMultiplexer

    @Inject
    lateinit var retryHandler: IRetryHandler

    @Inject
    lateinit var playlistsApi: PlaylistsApi

    @Inject
    lateinit var tracklistObservable: ITracklistObservable

    @Inject
    lateinit var trackInfoModel: PlaylistTrackInfoModel

    @Inject
    lateinit var signInUserModel: ISignInUserModel

    // One entry per attached view, written in onAttach and removed in onDetach.
    private val subscriptions = HashMap<IPlaybarView, Subscription>()
    private val viewListeners = HashMap<IPlaybarView, PlaybarViewListener>()

    // Returns the id only when the view's identifier is a PlaylistStreamIdentifier; any other
    // identifier, including null, fails the type check and yields "0".
    private fun getPlaylistId(view: IPlaybarView): String {
        return if (view.streamIdentifier is PlaylistStreamIdentifier) {
            (view.streamIdentifier as PlaylistStreamIdentifier).id
        } else {
            "0"
        }
    }

    override fun onAttach(view: IPlaybarView) {
        super.onAttach(view)
        val playlistId = getPlaylistId(view)

        val listener = object : PlaybarViewListener {
            override fun onPlayClicked() {
                // When the sign-in gate applies, the play call is wrapped in a Runnable handed to
                // openSignIn, so playback starts only if the view later runs it.
                if (signInUserModel.shouldShowSignInGate()) {
                    view.openSignIn(Runnable { streamMultiplexer.playPlaylist(playlistId) })
                } else {
                    streamMultiplexer.playPlaylist(playlistId)
                }
            }

            override fun onPauseClicked() {
                throw RuntimeException("PLAYLIST STREAM CANNOT PAUSE")
            }

            override fun onStopClicked() {
                streamMultiplexer.stop()
            }

            override fun onSkipClicked() {
                throw RuntimeException("PLAYLIST STREAM CANNOT SKIP")
            }

            override fun onPlaybarClicked() {
            }
        }

        view.addListener(listener)
        viewListeners[view] = listener

        // True while the home screen is displayed or no track is current, e.g. home false with a
        // current track gives false. distinctUntilChanged stops repeated equal values from
        // refetching the subtitle.
        val showPresenterInfo = Observable.combineLatest(
                getIsDisplayingHomeScreenObservable(view.container),
                tracklistObservable.tracklist.map { it.currentTrack == null },
                { a, b -> a || b})
                .distinctUntilChanged()

        // Emits null while the home screen is displayed or there is no current track, otherwise
        // the current track, e.g. home false with track T gives T. switchMap drops any pending
        // station-info request when a new value arrives.
        val trackInfo = Observable.combineLatest(
                getIsDisplayingHomeScreenObservable(view.container),
                tracklistObservable.tracklist.map { it.currentTrack },
                { a, b -> if (a || b == null) null else b })
                .distinctUntilChanged()
                .switchMap {
                    // Without a current track, fall back to the playlist's station track info
                    if (it == null) {
                        RxJavaInterop.toV1Observable(trackInfoModel.getStationTrackInfoObservable(playlistId),
                                BackpressureStrategy.BUFFER).retryWhen(retryHandler)
                    } else {
                        Observable.just(it)
                    }
                }

        // Only the state field of each status change is used by the playback subscription below.
        val playbackState = streamObservable.onStreamStatusChangedRx1().map { it.state }

        // Skip is hidden up front because this listener's onSkipClicked throws.
        view.setSkipVisibility(false)

        subscriptions[view] = CompositeSubscription(
                playbackState
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // PRELOADING and BUFFERING both count as preparing; every other state
                            // clears the buffering indicator.
                            val preparing = it == StreamStatus.State.PRELOADING
                                    || it == StreamStatus.State.BUFFERING
                            val stopped = it == StreamStatus.State.STOPPED
                            view.setBuffering(preparing)
                            // The playback action is what the button does next
                            view.setPlaybackAction(if (stopped) StreamStatus.State.PLAYING else StreamStatus.State.STOPPED)
                        },
                trackInfo
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Each emission is either the current track or the station track info,
                            // and both supply title, artist and thumbnail URL.
                            view.setTitle(it.title, it.artist)
                            view.setImageUrl(it.imageThumbnailUrl)
                        },

                showPresenterInfo.switchMap {
                    // The emitted boolean is not read: every change, true or false, refetches the
                    // playlist and shows its station name.
                    RxJavaInterop.toV1Observable(playlistsApi.playlist(playlistId), BackpressureStrategy.BUFFER)
                            .retryWhen(retryHandler)
                            .map { it.station.name }
                }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.setSubtitle(it) }
        )
    }

    override fun onDetach(view: IPlaybarView) {
        // Unsubscribing first stops further view updates before the listener is taken off the
        // view.
        subscriptions.remove(view)?.unsubscribe()
        view.removeListener(viewListeners.remove(view))
        super.onDetach(view)
    }

    companion object {
        private val LOG = Logger.FACTORY.create(PlaylistPlaybarPresenter::class.java)
    }
}
