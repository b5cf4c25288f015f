/*
 * One presenter can serve several playbar views. Attaching a view stores its listener and two
 * subscriptions in maps keyed by that view, and detaching removes and disposes them. Clicks go to
 * the stream multiplexer. Status updates for the view's identifier drive the buffering flag and
 * the play/pause action, and a title stream chosen by stream type fills the texts.
 */
package com.sylerio.guacamole.playback.playbar

import com.global.corecontracts.ITracklistObservableFactory
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.playbar.ILegacyPlaybarStrategy
import com.global.guacamole.playback.playbar.view.IPlaybarView
import com.global.guacamole.playback.playbar.view.PlaybarViewListener
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus.State
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.BrandStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The mini playbar of a stream that has an expanded playbar or a brand behind it: a podcast or
 * catch-up episode (metadata from the playbar strategy), or a brand's live or My Radio stream
 * (the tracklist's current track).
 */
class StreamPlaybarPresenter(
    private val streamObservable: IStreamObservable,
    private val streamMultiplexer: IStreamMultiplexer,
    private val playbarStrategy: ILegacyPlaybarStrategy,
    private val tracklists: ITracklistObservableFactory
) : IPresenter<IPlaybarView> {

    /**
     * Keyed by view, so onDetach undoes exactly what onAttach set up for that view.
     */
    private val subscriptions = HashMap<IPlaybarView, CompositeDisposable>()
    private val listeners = HashMap<IPlaybarView, PlaybarViewListener>()

    override fun onAttach(view: IPlaybarView) {
        val identifier = view.streamIdentifier
        // Updated by the status stream and read on click. It starts as STOPPED, so a click before
        // any status arrives plays the stream.
        var state = State.STOPPED
        val listener = object : PlaybarViewListener {
            // Example: a last seen state of PAUSED calls resume(). PLAYING or STOPPED calls play
            // with this view's identifier.
            override fun onPlayClicked() = if (state == State.PAUSED) streamMultiplexer.resume() else streamMultiplexer.play(identifier)
            override fun onPauseClicked() = streamMultiplexer.pause()
            override fun onStopClicked() = streamMultiplexer.stop()
            override fun onSkipClicked() = streamMultiplexer.skip()
            override fun onPlaybarClicked() {}
        }
        listeners[view] = listener
        view.addListener(listener)
        // The skip button is hidden for every stream.
        view.setSkipVisibility(false)

        // Only status updates whose identifier equals the view's are kept.
        val states = streamObservable.onStreamStatusChanged()
            .filter { it.streamIdentifier == identifier }
            .map { it.state }
            .doOnNext { state = it }
        subscriptions[view] = CompositeDisposable(
            states.observeOn(AndroidSchedulers.mainThread()).subscribe {
                view.setBuffering(it == State.PRELOADING || it == State.BUFFERING)
                // Example: BUFFERING sets buffering true and offers PAUSED, the pause action.
                // PAUSED or STOPPED offers PLAYING.
                view.setPlaybackAction(if (it == State.PLAYING || it == State.BUFFERING) State.PAUSED else State.PLAYING)
            },
            titles(identifier).observeOn(AndroidSchedulers.mainThread()).subscribe({ (title, artist, subtitle, image) ->
                view.setTitle(title, artist)
                view.setSubtitle(subtitle)
                view.setImageUrl(image)
            }, {})
        )
    }

    /**
     * Live and My Radio take the current track of the brand's tracklist, with the brand title as
     * subtitle. Updates without a current track are skipped.
     */
    private fun titles(identifier: StreamIdentifier<*>): Observable<PlaybarTexts> = when (identifier.streamType) {
        StreamType.LIVE, StreamType.MYRADIO -> {
            val brand = BrandStreamIdentifier.getBrand(identifier)
            val tracklist = if (identifier.streamType == StreamType.LIVE) tracklists.getLiveRadioTracklistObservable(brand)
            else tracklists.getMyRadioTracklistObservable(brand)
            RxJavaInterop.toV2Observable(tracklist.tracklist)
                .filter { it.currentTrack != null }
                .map { PlaybarTexts(it.currentTrack.title, it.currentTrack.artist, brand.title, it.currentTrack.imageThumbnailUrl) }
        }
        else -> playbarStrategy.metadataUpdates.map { PlaybarTexts(it.title, null, it.subtitle.toString(), it.imageUrl) }
    }

    override fun onDetach(view: IPlaybarView) {
        // remove returns null for a view that was never attached, and the safe call then skips
        // disposal.
        subscriptions.remove(view)?.dispose()
        view.removeListener(listeners.remove(view))
    }

    /**
     * A data class so the subscriber can destructure it.
     */
    private data class PlaybarTexts(val title: String?, val artist: String?, val subtitle: String?, val image: IImageUrl?)
}
