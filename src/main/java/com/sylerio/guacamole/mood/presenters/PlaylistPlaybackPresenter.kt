/*
 * Ties a playlist screen to playback: it shows the playlist's title, description and tracks, and
 * keeps the play button and playing state in step with the stream player. onAttach hooks a
 * play-click listener to the view and starts five Rx subscriptions that push updates to the view
 * on the main thread. onDetach undoes this. All subscriptions go into one shared
 * CompositeDisposable, and the listeners are kept in a map keyed by view.
 */
package com.sylerio.guacamole.mood.presenters

import com.global.corecontracts.ITracklistObservable
import com.global.corecontracts.error.rx2.IRetryHandler
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.models.Tracklist
import com.global.playlists.api.IPlaylistObservable
import com.global.playlists.api.Playlist
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel
import com.sylerio.guacamole.mood.views.IPlaylistPlaybackView
import com.sylerio.guacamole.mood.views.PlaylistPlaybackViewListener

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class PlaylistPlaybackPresenter @Inject constructor(
        private val playlistObservable: IPlaylistObservable,
        private val tracklistObservable: ITracklistObservable,
        private val streamMultiplexer: IStreamMultiplexer,
        private val streamObservable: IStreamObservable,
        private val playlistId: String,
        private val trackInfoModel: PlaylistTrackInfoModel,
        private val playbarPresenter: PlaylistPlaybarPresenter,
        private val retryHandler: IRetryHandler

) : IPresenter<IPlaylistPlaybackView> {

    /**
     * Holds the listener given to each view so onDetach can remove that same instance. Attaching
     * the same view again replaces its entry.
     */
    private val viewListeners = HashMap<IPlaylistPlaybackView, PlaylistPlaybackViewListener>()
    /**
     * Shared by every attached view, so detaching any view clears the subscriptions of all of
     * them.
     */
    private val viewDisposables = CompositeDisposable()

    override fun onAttach(view: IPlaylistPlaybackView) {
        val listener = object : PlaylistPlaybackViewListener {
            override fun onPlayClicked() {
                // Playback starts through the multiplexer; the resulting stream status events then
                // hide the button and set the playing state.
                streamMultiplexer.playPlaylist(playlistId)
            }
        }

        viewListeners[view] = listener
        view.addListener(listener)

        // The playbar is told the home screen is showing until onDetach passes false.
        playbarPresenter.setDisplayingHomeScreen(view, true)

        // The first two subscriptions check only which stream an event names, not its state. Any
        // event for this playlist hides the button, and an event for any other stream shows it.
        // The third drops BUFFERING events, so the view keeps its last playing flag while
        // buffering. For example, PLAYING on this playlist gives true, and PLAYING on another
        // stream gives false.
        viewDisposables.addAll(
                streamObservable
                        .onStreamStatusChanged()
                        .map { it.streamIdentifier }
                        .filter { isThisPlaylistStreamPlaying(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.hidePlaybackButton() },

                streamObservable
                        .onStreamStatusChanged()
                        .map { it.streamIdentifier }
                        .filter { !isThisPlaylistStreamPlaying(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { view.showPlaybackButton() },

                streamObservable
                        .onStreamStatusChanged()
                        .filter { it.state != StreamStatus.State.BUFFERING }
                        .map { it.state == StreamStatus.State.PLAYING && isThisPlaylistStreamPlaying(it.streamIdentifier) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { isPlaying -> view.setIsPlaying(isPlaying) },

                playlistObservable
                        .getPlaylistDetails(playlistId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .retryWhen(retryHandler.handleWithConnectivityAndBackoff())
                        .onErrorReturn { Playlist("", "") }
                        .subscribe { playlist: Playlist ->
                            view.setPlaylistTitle(playlist.title)
                            // After retries run out, an error is turned into a placeholder
                            // playlist, so the view still gets its title and description calls.
                            view.setPlaylistDescription(playlist.description)
                        },

                RxJavaInterop
                        .toV2Observable(tracklistObservable.getTracklist())
                        .switchMap {
                            // Without a current track, take it from the station track info
                            when {
                                // If a tracklist has no current track, the station track info for
                                // this playlist fills that slot and the upcoming tracks are kept.
                                // switchMap drops that inner stream when the next tracklist
                                // arrives.
                                it.currentTrack == null -> trackInfoModel.getStationTrackInfoObservable(playlistId)
                                        .map { currentTrack -> Tracklist(currentTrack, it.upcomingTracks) }
                                else -> Observable.just(it)
                            }
                        }
                        .retryWhen(retryHandler.handleWithConnectivityAndBackoff())
                        .onErrorResumeNext(Observable.empty())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { tracklist ->
                            view.setCurrentTrack(tracklist.currentTrack)
                            // Errors left after retrying end this stream without notice, so the
                            // view keeps the last tracks it was given.
                            view.setUpcomingTracks(tracklist.upcomingTracks)
                        }
        )
    }

    override fun onDetach(view: IPlaylistPlaybackView) {
        playbarPresenter.setDisplayingHomeScreen(view, false)

        view.removeListener(viewListeners.remove(view))

        // clear() disposes the subscriptions but leaves the container usable, so a later onAttach
        // can add new ones.
        viewDisposables.clear()
    }

    /**
     * Both checks must pass. A PLAYLIST stream with another id, or a stream of another type with
     * this id, gives false.
     */
    private fun isThisPlaylistStreamPlaying(streamIdentifier: StreamIdentifier<*>) : Boolean {
        return streamIdentifier.streamType == StreamType.PLAYLIST
                && streamIdentifier.id == playlistId
    }
}
