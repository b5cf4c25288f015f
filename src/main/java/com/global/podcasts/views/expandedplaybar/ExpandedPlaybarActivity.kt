/*
 * Shows a full-screen player for one podcast stream, identified by a stream identifier read from
 * the launching intent. User input from play, the seek bar, the seek buttons and the header is
 * exposed as lazily built Observables. The two injected presenters, attached through behaviors,
 * consume those Observables and push title, metadata, progress, buffering and button state back
 * through the View callbacks. Seek bar and time label values are carried across recreation in the
 * saved-state bundle, and a pending seek position filters out stale progress updates until the
 * player reaches it.
 */
package com.global.podcasts.views.expandedplaybar

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.view.CardViewSwitcher
import com.global.core.view.PlaybackButton
import com.global.core.view.universalimageview.UniversalImageView
import com.global.guacamole.mvp.IPresenter
import com.global.guacamole.playback.ConnectivityPlaybarPresenter
import com.global.guacamole.playback.IConnectivityView
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.utils.time.TimeUtils
import com.global.podcasts.R
import com.global.ui_components.progressbar.LoadingProgressBar
import com.global.ui_components.text.AutoscrollTextView
import com.global.ui_components.textview.SuperscriptedTextView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.SeekBarChangeEvent
import com.jakewharton.rxbinding2.widget.changeEvents
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java8.util.function.Consumer
import javax.inject.Provider
import kotlin.Unit
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ExpandedPlaybarActivity : BehaviorActivity(), PodcastExpandedPlaybarPresenter.View, IConnectivityView {
    /**
     * Lazy so the view lookup happens on first access, after setContentView in onCreate has
     * inflated the layout; the same holds for the other input streams below.
     */
    override val playClicked: Observable<Unit> by lazy { findViewById<FrameLayout>(R.id.playback_layout).clicks() }

    override val seekBarChanges: Observable<SeekBarChangeEvent> by lazy { findViewById<SeekBar>(R.id.seek_bar).changeEvents() }

    override val seekForwardClicked: Observable<Unit> by lazy { findViewById<AppCompatImageView>(R.id.seek_forward).clicks() }

    override val seekBackwardClicked: Observable<Unit> by lazy { findViewById<AppCompatImageView>(R.id.seek_back).clicks() }

    override val headerClicked: Observable<Unit> by lazy { findViewById<FrameLayout>(R.id.header_view).clicks() }

    /**
     * Created eagerly so it exists before any presenter subscribes; as a PublishSubject it does
     * not replay, so values sent before a subscription are lost.
     */
    override val connectivityStatus: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Precondition: the intent must carry a serializable GenericStreamIdentifier under
     * STREAM_ID_ARGUMENT_KEY, otherwise the cast to a non-null type throws on first access.
     */
    private val streamIdentifierExtras: GenericStreamIdentifier<*> by lazy {
        intent?.extras?.getSerializable(STREAM_ID_ARGUMENT_KEY) as GenericStreamIdentifier<*>
    }

    /**
     * Built through Koin with the stream identifier as its parameter, so resolving the presenter
     * is what first reads the intent extras.
     */
    private val expandedPlaybarPresenter: PodcastExpandedPlaybarPresenter by inject {
        parametersOf(streamIdentifierExtras)
    }

    private val connectivityPlaybarPresenter: ConnectivityPlaybarPresenter by inject()

    /** The seek still waiting for the player to catch up with it; -1 means no seek is pending. */
    private var lastSeekPosition = -1

    private val signInBehavior: ISignInBehavior by inject()

    /**
     * Behaviors are registered during construction, before onCreate. The expanded presenter is
     * wrapped in a Provider so that resolving it, and reading the intent, waits until the behavior
     * calls get().
     */
    init {
        addBehavior(PresenterBehavior(this, Provider<IPresenter<in PodcastExpandedPlaybarPresenter.View>> { expandedPlaybarPresenter }))
        addBehavior(PresenterBehavior(this, connectivityPlaybarPresenter))
        addBehavior(signInBehavior)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the screen slides up on entry; finish sets the matching
        // slide-down exit.
        overridePendingTransition(R.anim.slide_in_up, R.anim.exit)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_podcast_expanded_playbar)
        initializeUI(savedInstanceState)
    }

    private fun initializeUI(savedInstanceState: Bundle?) {
        findViewById<CardViewSwitcher>(R.id.album_switcher).setStyledFactory { _, style -> UniversalImageView(this, null, style) }
        findViewById<TextView>(R.id.header).text = getString(R.string.expanded_podcast_playbar_title)
        // Max is restored before progress because SeekBar clamps progress to the current max; with
        // a default max of 100, restoring progress 30000 first would leave it at 100.
        savedInstanceState?.let {
            findViewById<SeekBar>(R.id.seek_bar).max = savedInstanceState.getInt(SEEK_MAX_STATE_KEY)
            findViewById<SeekBar>(R.id.seek_bar).progress = savedInstanceState.getInt(PROGRESS_STATE_KEY)
            findViewById<TextView>(R.id.time_label).text = savedInstanceState.getCharSequence(TIME_STATE_KEY)
        }
    }

    /**
     * Saves exactly the three values that initializeUI restores, under the companion keys.
     */
    override fun onSaveInstanceState(state: Bundle) {
        state.putCharSequence(TIME_STATE_KEY, findViewById<TextView>(R.id.time_label).text)
        state.putInt(PROGRESS_STATE_KEY, findViewById<SeekBar>(R.id.seek_bar).progress)
        state.putInt(SEEK_MAX_STATE_KEY, findViewById<SeekBar>(R.id.seek_bar).max)
        super.onSaveInstanceState(state)
    }

    override fun setConnectivity(isConnected: Boolean) {
        connectivityStatus.onNext(isConnected)
    }

    override fun setInternetConnectionError() {
        applyTitle(getString(R.string.error_network_title))
    }

    override fun setTitle(title: String) {
        applyTitle(title)
    }

    /**
     * Skips the assignment when the label already shows an equal title, so repeated identical
     * titles leave the label untouched.
     */
    private fun applyTitle(title: CharSequence?) {
        findViewById<AutoscrollTextView>(R.id.title_label).apply {
            if (text != title)
                text = title
        }
    }

    /**
     * Writes the title directly and so bypasses the equality check in applyTitle.
     */
    override fun setPlaybarMetadata(playbarMetadata: LegacyPlaybarMetadata) {
        findViewById<AutoscrollTextView>(R.id.title_label)
                .text = playbarMetadata.title
        findViewById<SuperscriptedTextView>(R.id.subtitle_label)
                .text = playbarMetadata.subtitle
        findViewById<SuperscriptedTextView>(R.id.details_label)
                .text = playbarMetadata.details
        findViewById<CardViewSwitcher>(R.id.album_switcher)
                .apply(Consumer<UniversalImageView> { image -> image.setUrl(playbarMetadata.imageUrl) })
    }

    override fun setTime(time: String) {
        findViewById<TextView>(R.id.time_label).text = time
    }

    /**
     * With lastSeekPosition 60000, a progress of 12000 differs by 48000 and is dropped; 59500
     * differs by 500, so it clears the pending seek and updates the bar and label. A progress of 0
     * is never dropped.
     */
    override fun setProgress(progress: Int, duration: Int) {
        if (playerOutOfSyncSeekDuration(progress)) {
            return
        }
        lastSeekPosition = -1

        findViewById<SeekBar>(R.id.seek_bar).apply {
            max = duration
            this.progress = progress
        }

        setTime(TimeUtils.formatStreamProgressWithSeconds(progress, duration))
    }

    override fun setBuffering(isBuffering: Boolean) {
        findViewById<LoadingProgressBar>(R.id.buffer_indicator).apply {
            if (isBuffering) animateShow() else animateHide()
        }
    }

    override fun setPlaybackAction(action: StreamStatus.State) {
        findViewById<PlaybackButton>(R.id.playback_button).setAction(action)
    }

    /**
     * A disabled button is drawn at half opacity and also stops taking clicks.
     */
    override fun setSeekForwardEnabled(isEnabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.seek_forward).apply {
            alpha = if (isEnabled) 1.0f else 0.5f
            this.isEnabled = isEnabled
        }
    }

    override fun setSeekBackwardEnabled(isEnabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.seek_back).apply {
            alpha = if (isEnabled) 1.0f else 0.5f
            this.isEnabled = isEnabled
        }
    }

    override fun close() {
        finish()
    }

    /**
     * Both close and the normal back path end here, so every exit plays the slide-down animation
     * after super.finish.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter, R.anim.slide_out_down)
    }

    /**
     * Sets the position that setProgress waits for; it stays pending until a progress value within
     * the allowed delta arrives.
     */
    override fun setLastSeekPosition(progress: Int) {
        lastSeekPosition = progress
    }

    /**
     * The intent extra key is private, so whoever launches this activity must supply the same
     * "streamId" string.
     */
    companion object {
        private const val STREAM_ID_ARGUMENT_KEY = "streamId"
        private const val PROGRESS_STATE_KEY = "progress"
        private const val SEEK_MAX_STATE_KEY = "progress_max"
        private const val TIME_STATE_KEY = "time"
    }

    // While a seek is pending, ignore non-zero progress updates that are still far from the requested position
    private fun playerOutOfSyncSeekDuration(progress: Int) = lastSeekPosition >= 0
            && Math.abs(lastSeekPosition - progress) > MIN_DELTA_BETWEEN_PLAYER_AND_SERVER_TIME
            && progress != 0
}

/**
 * Compared against the absolute gap between the pending seek and the reported progress. Because
 * the test is strict, a gap of exactly 1000 is still accepted.
 */
private const val MIN_DELTA_BETWEEN_PLAYER_AND_SERVER_TIME = 1000
