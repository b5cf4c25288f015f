/*
 * Shows a full-screen playbar for a catch-up stream using an MVI loop: taps, seek-bar drags and
 * connectivity changes are pushed as intents into a subject, and the presenter answers with whole
 * states passed to render. The brand and stream identifier are read lazily from the launching
 * intent's extras and reach the presenter through provider lambdas, so the extras are read only
 * when a provider is called. The presenters and sign-in behavior are attached in the init block,
 * before onCreate runs. Seek maximum, progress and time text are saved to the instance bundle and
 * restored on recreation.
 */
package com.global.catchup.views.expandedplaybar

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar

import com.global.catchup.R
import com.global.configuration.style.BrandThemeResolver
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.view.StyledViewSwitcher
import com.global.core.view.universalimageview.UniversalImageView
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.MviView
import com.global.guacamole.playback.ConnectivityPlaybarPresenter
import com.global.guacamole.playback.IConnectivityView
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.guacamole.types.Logger
import com.global.guacamole.utils.time.TimeUtils

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java8.util.function.Consumer

import kotlinx.android.synthetic.main.activity_catchup_expanded_playbar.*

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CatchUpExpandedPlaybarActivity : BehaviorActivity(),
    MviView<CatchUpExpandedPlaybarIntent, CatchUpExpandedPlaybarState>, IConnectivityView {

    /**
     * Last cover handed to the album switcher, compared with IImageUrl.EQUALS so the switcher is
     * updated only when the cover changes.
     */
    private var currentCover: IImageUrl? = null

    /**
     * A PublishSubject delivers only to observers subscribed at emission time, so intents sent
     * before the presenter subscribes are lost.
     */
    private val intentSubject: PublishSubject<CatchUpExpandedPlaybarIntent> by lazy { PublishSubject.create<CatchUpExpandedPlaybarIntent>() }
    override fun getIntentObservable(): Observable<CatchUpExpandedPlaybarIntent> = intentSubject

    /**
     * Lambdas are passed, not values, so reading the brand and stream extras waits until the
     * presenter calls them.
     */
    private val expandedPlaybarPresenter: CatchUpExpandedPlaybarPresenter by inject {
        parametersOf(brandProvider, streamProvider)
    }
    private val connectivityPlaybarPresenter: ConnectivityPlaybarPresenter by inject()
    private val signInBehavior: ISignInBehavior by inject()

    /**
     * Initialised before the init block below, because property initializers and init blocks run
     * in source order; the init block forces the inject that captures these lambdas.
     */
    private val brandProvider: () -> Brand = { brand }
    private val streamProvider: () -> GenericStreamIdentifier<*> = { streamIdentifier }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate to set the slide-up entry animation; finish plays the
        // matching slide-down.
        overridePendingTransition(R.anim.slide_in_up, R.anim.exit)
        super.onCreate(savedInstanceState)

        // The theme must be set before setContentView so the layout inflates with brand styling;
        // reading brand here throws if the extra is missing.
        setTheme(BrandThemeResolver.getTheme(brand))
        setContentView(R.layout.activity_catchup_expanded_playbar)
        initializeUI(savedInstanceState)
    }

    override fun render(state: CatchUpExpandedPlaybarState) {
        LOG.d("mviFragment - render = $state")
        // The rest of render still runs after finish, so the views are updated once more.
        if (state.shouldCloseScreen) {
            finish()
        }

        setBuffering(state.buffering)
        // A null metadata leaves the previous title, subtitle and cover in place.
        state.playbarMetadata?.let { setPlaybarMetadata(it) }
        setPlaybackAction(state.playbackAction)
        setSeekForwardEnabled(state.forwardEnabled)
        setSeekBackwardEnabled(state.backwardEnabled)
        // setProgress below overwrites this text with formatted progress unless the update is
        // skipped while a seek is still pending.
        setTime(state.time)
        setProgress(state.progress, state.duration)

        // Runs after the metadata, so within one state the network-error title replaces the
        // metadata title.
        state.error?.let { setInternetConnectionError() }
    }

    private fun initializeUI(savedInstanceState: Bundle?) {
        album_switcher.setStyledFactory(object : StyledViewSwitcher.Factory {
            override fun makeView(context: Context, style: Int): View {
                return UniversalImageView(this@CatchUpExpandedPlaybarActivity, null, style)
            }
        })

        header.text = getString(R.string.catchup_header, brand.title)
        savedInstanceState?.let {
            // Max is restored before progress because SeekBar clamps progress to max: saved max
            // 3600 and progress 1800 would become 100 against the default max of 100 if the order
            // were reversed.
            seek_bar.max = it.getInt(SEEK_MAX_STATE_KEY)
            seek_bar.progress = it.getInt(PROGRESS_STATE_KEY)
            time.text = it.getCharSequence(TIME_STATE_KEY)
        }

        playback_layout.setOnClickListener {
            intentSubject.onNext(CatchUpExpandedPlaybarIntent.PlayClicked)
        }

        header_view.setOnClickListener {
            intentSubject.onNext(CatchUpExpandedPlaybarIntent.HeaderClicked)
        }

        seek_forward.setOnClickListener {
            intentSubject.onNext(CatchUpExpandedPlaybarIntent.SeekForward)
        }

        seek_back.setOnClickListener {
            intentSubject.onNext(CatchUpExpandedPlaybarIntent.SeekBackward)
        }

        seek_bar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic updates from setProgress arrive with fromUser false, so render does
                // not echo them back as intents.
                if (fromUser) {
                    intentSubject.onNext(CatchUpExpandedPlaybarIntent.SeekChanged(progress, seekBar.max, fromUser))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The target is recorded before SeekComplete is emitted, so older player positions
                // that arrive afterwards are ignored.
                setLastSeekPosition(seekBar.progress)
                intentSubject.onNext(CatchUpExpandedPlaybarIntent.SeekComplete(seekBar.progress))
            }
        })
    }

    public override fun onSaveInstanceState(state: Bundle) {
        state.putCharSequence(TIME_STATE_KEY, time.text)
        state.putInt(PROGRESS_STATE_KEY, seek_bar.progress)
        state.putInt(SEEK_MAX_STATE_KEY, seek_bar.max)
        super.onSaveInstanceState(state)
    }

    /**
     * Connectivity callbacks become intents, leaving the presenter to decide how the state reacts.
     */
    override fun setConnectivity(isConnected: Boolean) {
        intentSubject.onNext(CatchUpExpandedPlaybarIntent.ConnectivityChanged(isConnected))
    }

    private fun setInternetConnectionError() {
        applyTitle(getString(R.string.error_network_title))
    }

    private fun setTitle(title: String) {
        applyTitle(title)
    }

    private fun applyTitle(title: CharSequence) {
        // Assigning only when the text differs avoids redundant resets on every render.
        if (title_label.text != title) {
            title_label.text = title
        }
    }

    private fun setSubtitle(subtitle: CharSequence) {
        if (subtitle_label.text != subtitle) {
            subtitle_label.text = subtitle
        }
    }

    private fun setAlbumCover(imageUrl: IImageUrl?) {
        if (!IImageUrl.EQUALS(currentCover, imageUrl)) {
            currentCover = imageUrl
            album_switcher.apply(Consumer<UniversalImageView> { image ->
                image.setUrl(imageUrl)
            })
        }
    }

    private fun setPlaybarMetadata(playbarMetadata: LegacyPlaybarMetadata) {
        setTitle(playbarMetadata.title)
        setSubtitle(playbarMetadata.subtitle)
        setAlbumCover(playbarMetadata.imageUrl)
    }

    private fun setProgress(progress: Int, duration: Int) {
        // Example: after a release at 60000, lastSeekPosition is 60000. A report of 10000 differs
        // by 50000, so it is skipped. A report of 60500 differs by 500, so it is applied and the
        // pending seek is cleared.
        if (playerOutOfSyncSeekDuration(progress)) {
            return
        }
        // Cleared as soon as one in-sync update arrives, so later normal playback updates are
        // never filtered.
        lastSeekPosition = -1

        seek_bar.max = duration
        seek_bar.progress = progress
        setTime(TimeUtils.formatStreamProgressWithSeconds(progress, duration))
    }

    private fun setTime(timeText: String) {
        time.text = timeText
    }

    private fun setBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            buffer_indicator.animateShow()
        } else {
            buffer_indicator.animateHide()
        }
    }

    private fun setPlaybackAction(action: StreamStatus.State) {
        playback_button.setAction(action)
    }

    private fun setSeekForwardEnabled(isEnabled: Boolean) {
        // Half alpha marks the button as disabled, matching isEnabled.
        seek_forward.alpha = if (isEnabled) 1f else .5f
        seek_forward.isEnabled = isEnabled
    }

    private fun setSeekBackwardEnabled(isEnabled: Boolean) {
        seek_back.alpha = if (isEnabled) 1f else .5f
        seek_back.isEnabled = isEnabled
    }

    override fun finish() {
        // The exit animation is applied after super.finish so it replaces the default close
        // transition.
        super.finish()
        overridePendingTransition(R.anim.enter, R.anim.slide_out_down)
    }

    //region Seek Position to assure the player is in sync

    private var lastSeekPosition: Int = -1

    private fun setLastSeekPosition(seekPosition: Int) {
        lastSeekPosition = seekPosition
    }

    private fun playerOutOfSyncSeekDuration(playerProgress: Int): Boolean {
        //while a seek is pending (>= 0), the player hasn't gone back to 0 (it will reset)
        //and it is still more than 1000ms away from the seek position, we are still waiting
        //for the player to be in sync
        return lastSeekPosition >= 0 && Math.abs(lastSeekPosition - playerProgress) > 1000 && playerProgress != 0
    }

    //endregion

    private val brand: Brand by lazy {
        // Fails with an explicit message when the brand extra is absent, and any view setup that
        // reads brand first would hit this.
        intent.extras?.getSerializable(CatchUpExpandedPlaybarActivity.BRAND_EXTRA_KEY) as Brand?
                ?: throw IllegalArgumentException("BRAND_EXTRA_KEY not found in CatchUpExpandedPlaybarActivity arguments")
    }

    private val streamIdentifier: GenericStreamIdentifier<*> by lazy {
        intent.extras?.getSerializable(CatchUpExpandedPlaybarActivity.STREAM_ID_ARGUMENT_KEY) as GenericStreamIdentifier<*>
    }

    init {
        // Touching expandedPlaybarPresenter here forces the Koin lookup, but only the provider
        // lambdas are captured, not the extras.
        addBehavior(PresenterBehavior(this, expandedPlaybarPresenter))
        addBehavior(PresenterBehavior(this, connectivityPlaybarPresenter))
        addBehavior(signInBehavior)
    }

    companion object {
        private val LOG = Logger.FACTORY.create(CatchUpExpandedPlaybarActivity::class.java)

        /**
         * The first two keys name intent extras; the last three pair the put calls in
         * onSaveInstanceState with the get calls in initializeUI.
         */
        private const val BRAND_EXTRA_KEY = "brand"
        private const val STREAM_ID_ARGUMENT_KEY = "streamId"
        private const val TIME_STATE_KEY = "time"
        private const val PROGRESS_STATE_KEY = "progress"
        private const val SEEK_MAX_STATE_KEY = "progress_max"
    }
}
