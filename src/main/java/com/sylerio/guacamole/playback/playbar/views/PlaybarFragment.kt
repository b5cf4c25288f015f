/*
 * Shows one stream's compact playbar and routes its clicks to the presenter's listeners, taking
 * that stream from the fragment arguments that newInstance writes. The PresenterBehavior added at
 * construction gets its presenter from an injector picked by the kind of identifier. The presenter
 * then drives the view through the setters, and setPlaybackAction decides what the action button
 * shows and reports. Clicking the playbar itself notifies the listeners and then tries to open the
 * expanded playbar.
 */
package com.sylerio.guacamole.playback.playbar.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.global.core.SignInGateOrigin
import com.global.core.behavioral.fragment.BehaviorFragment
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.view.universalimageview.UniversalImageView
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.playbar.view.IPlaybarView
import com.global.guacamole.playback.playbar.view.PlaybarViewListener
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.sylerio.guacamole.R
import com.sylerio.guacamole.brand.PlaybarActivity
import com.sylerio.guacamole.injection.InjectorProvider
import com.sylerio.guacamole.injection.PlaybarInjectable
import com.sylerio.guacamole.injection.modules.ForegroundModule_ProvideLegacyPlaybarIntentResolverFactory
import com.sylerio.guacamole.injection.mood.foreground.MoodInjectorProvider
import com.sylerio.guacamole.playback.playbar.StreamPlaybarPresenter
import javax.inject.Provider
import org.koin.java.KoinJavaComponent

/** The mini playbar of one stream: its image, title, subtitle, buffering and play or stop button. */
class PlaybarFragment : BehaviorFragment(), IPlaybarView {

    /**
     * Each click copies this list with toList before notifying, so a listener that adds or removes
     * itself during its callback doesn't break the loop.
     */
    private val listeners = mutableListOf<PlaybarViewListener>()
    /**
     * The state picks the button's action: PLAYING means the button offers play. This default
     * means that a click before the presenter sets an action reports onPlayClicked.
     */
    private var action = StreamStatus.State.PLAYING
    private lateinit var image: UniversalImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var buffering: ProgressBar
    private lateinit var actionButton: ImageButton

    init {
        // The provider's lambda reads streamIdentifier, which needs the arguments set by
        // newInstance, so it works only if it is invoked after they are set.
        addBehavior(PresenterBehavior(this, Provider<IPresenter<IPlaybarView>> { injector(streamIdentifier).playbarPresenter }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.playbar_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The views are bound before super.onViewCreated runs, so the lateinit fields are already
        // set for anything the base class triggers from it.
        image = view.findViewById(R.id.playbar_image)
        title = view.findViewById(R.id.playbar_title)
        subtitle = view.findViewById(R.id.playbar_subtitle)
        buffering = view.findViewById(R.id.playbar_buffering)
        actionButton = view.findViewById(R.id.playbar_action)
        actionButton.setOnClickListener {
            when (action) {
                // The mapping matches setPlaybackAction: PLAYING reports play, PAUSED reports
                // pause, and any other state reports stop.
                StreamStatus.State.PLAYING -> listeners.toList().forEach { it.onPlayClicked() }
                StreamStatus.State.PAUSED -> listeners.toList().forEach { it.onPauseClicked() }
                else -> listeners.toList().forEach { it.onStopClicked() }
            }
        }
        view.setOnClickListener {
            listeners.toList().forEach { it.onPlaybarClicked() }
            openExpandedPlaybar()
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /** The expanded playbar of the stream, for the stream types that have one. */
    private fun openExpandedPlaybar() {
        // A resolver is built on every click from a provider of the context. Stream types without
        // an expanded playbar make it throw UnsupportedOperationException, and then nothing opens.
        val intent = try {
            ForegroundModule_ProvideLegacyPlaybarIntentResolverFactory.create { requireContext() }.get().fromStreamIdentifier(streamIdentifier)
        } catch (e: UnsupportedOperationException) {
            return
        }
        startActivity(intent)
    }

    override fun addListener(listener: PlaybarViewListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: PlaybarViewListener?) {
        // A null or unknown listener leaves the list unchanged.
        listeners.remove(listener)
    }

    /**
     * This throws if the fragment wasn't made through newInstance, because then there are no
     * arguments or no identifier to cast.
     */
    override fun getStreamIdentifier(): StreamIdentifier<*> = requireArguments().getSerializable(STREAM_ID) as StreamIdentifier<*>

    /**
     * The host activity must implement IPlaybarContainer, or this throws ClassCastException.
     */
    override fun getContainer(): IPlaybarContainer = requireActivity() as IPlaybarContainer

    /**
     * The host must be a PlaybarActivity. The gate origin is the playlists screen whatever the
     * stream is.
     */
    override fun openSignIn(onSignedIn: Runnable) {
        (requireActivity() as PlaybarActivity).signInBehavior.signIn(requireActivity(), SignInGateOrigin.PLAYLISTS.screen, onSignedIn)
    }

    // The mini playbar has no skip button: skipping is on the expanded playbar.
    override fun setSkipVisibility(visible: Boolean) {}

    override fun setBuffering(buffering: Boolean) {
        // GONE rather than INVISIBLE, so a hidden spinner takes no space in the layout.
        this.buffering.visibility = if (buffering) View.VISIBLE else View.GONE
    }

    override fun setPlaybackAction(action: StreamStatus.State) {
        this.action = action
        actionButton.setImageResource(when (action) {
            StreamStatus.State.PLAYING -> R.drawable.ic_play
            StreamStatus.State.PAUSED -> R.drawable.ic_pause
            else -> R.drawable.ic_stop
        })
        actionButton.contentDescription = getString(when (action) {
            StreamStatus.State.PLAYING -> R.string.play
            StreamStatus.State.PAUSED -> R.string.pause
            else -> R.string.stop
        })
    }

    override fun setTitle(title: String?, artist: String?) {
        // Null and empty parts are dropped before joining. For example ("Song", "Band") gives
        // "Song - Band", (null, "Band") gives "Band", and ("", null) gives an empty title.
        this.title.text = listOfNotNull(title, artist).filter { it.isNotEmpty() }.joinToString(" - ")
    }

    override fun setSubtitle(subtitle: String?) {
        this.subtitle.text = subtitle
    }

    override fun setImageUrl(imageUrl: IImageUrl?) {
        image.setUrl(imageUrl)
    }

    companion object {
        /**
         * newInstance and getStreamIdentifier both use this key.
         */
        private const val STREAM_ID = "streamId"

        fun newInstance(identifier: StreamIdentifier<*>) = PlaybarFragment().apply {
            arguments = Bundle().apply { putSerializable(STREAM_ID, identifier) }
        }

        /**
         * Mood streams use the mood injector for their station id, and playlist streams use the
         * playlist injector for their id. Any other stream gets a StreamPlaybarPresenter looked up
         * through Koin.
         */
        private fun injector(identifier: StreamIdentifier<*>): PlaybarInjectable = when (identifier) {
            is MoodStreamIdentifier -> MoodInjectorProvider.getInjector(identifier.moodStationId)
            is PlaylistStreamIdentifier -> InjectorProvider.getPlaylistInjector(identifier.id)
            else -> PlaybarInjectable { KoinJavaComponent.get(StreamPlaybarPresenter::class.java) }
        }
    }
}
