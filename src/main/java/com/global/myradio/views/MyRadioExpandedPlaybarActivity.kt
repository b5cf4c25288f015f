/*
 * Expanded playbar screen that shows the state pushed into it and turns taps into listener
 * callbacks. Koin supplies the presenter and the sign-in behavior, and both are attached as
 * activity behaviors when the object is constructed. onCreate themes the activity from the "brand"
 * extra, then inflates the layout and wires the click handlers. After that, the setters update
 * views by id, and the last playback state set decides which callback a tap on the playback area
 * fires.
 */
package com.global.myradio.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.global.configuration.style.BrandThemeResolver
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior
import com.global.core.view.CardViewSwitcher
import com.global.core.view.PlaybackButton
import com.global.core.view.StyledViewSwitcher
import com.global.core.view.universalimageview.UniversalImageView
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.tracks.data.IImageUrl
import com.global.myradio.R
import com.global.myradio.presenters.MyRadioExpandedPlaybarPresenter
import com.global.ui_components.progressbar.LoadingProgressBar
import com.global.ui_components.text.AutoscrollTextView
import com.google.android.material.button.MaterialButton

import java.util.LinkedList

import java8.util.function.Consumer

import org.koin.android.ext.android.inject

class MyRadioExpandedPlaybarActivity : BehaviorActivity(), IMyRadioExpandedPlaybarView {
    private val presenter: MyRadioExpandedPlaybarPresenter by inject()
    private val signInBehavior: ISignInBehavior by inject()
    /**
     * Listeners added through addListener, notified in the order they were added.
     */
    private val listeners: MutableList<MyRadioExpandedPlaybarViewListener> = LinkedList()

    /**
     * Last state passed to setPlaybackAction. It stays null until the first call, and while it is
     * null, taps on the playback area do nothing.
     */
    private var playbackAction: StreamStatus.State? = null

    /**
     * Reading the lazily injected values here resolves them at construction, so both behaviors are
     * registered before any lifecycle callback runs.
     */
    init {
        addBehavior(PresenterBehavior(this, presenter))
        addBehavior(signInBehavior)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_up, R.anim.exit)
        // The theme has to be set before setContentView so inflated views use the brand's styles.
        // With no extras at all, no theme is set here.
        intent.extras?.let { initialiseFromExtras(it) }
        setContentView(R.layout.myradio_expanded_playbar)
        super.onCreate(savedInstanceState)
        // The switcher's children are built as UniversalImageView with the style it passes in,
        // which is the type setImageUrl expects them to be.
        findViewById<CardViewSwitcher>(R.id.album_switcher).setStyledFactory(object : StyledViewSwitcher.Factory {
            override fun makeView(context: Context, style: Int): View {
                return UniversalImageView(this@MyRadioExpandedPlaybarActivity, null, style)
            }
        })
        // Tapping the header collapses the screen by finishing the activity.
        findViewById<FrameLayout>(R.id.header_view).setOnClickListener { onCollapse() }
        findViewById<FrameLayout>(R.id.playback_layout).setOnClickListener { onPlaybackClicked() }
        findViewById<AppCompatImageView>(R.id.skip_forward).setOnClickListener { onSkip() }
        findViewById<MaterialButton>(R.id.back_to_live).setOnClickListener { onBackToLiveClicked() }
    }

    override fun addListener(listener: MyRadioExpandedPlaybarViewListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: MyRadioExpandedPlaybarViewListener) {
        listeners.remove(listener)
    }

    /**
     * The slide-down transition is set after super.finish so it replaces the default exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.enter, R.anim.slide_out_down)
    }

    override fun setHeader(brand: Brand) {
        // Fills the header string resource with the brand's title.
        findViewById<TextView>(R.id.header).text = getString(R.string.myradio_header, brand.title)
    }

    override fun setImageUrl(imageUrl: IImageUrl) {
        // Hands the URL to the switcher as a Consumer of UniversalImageView, matching the views
        // created by the factory in onCreate.
        findViewById<CardViewSwitcher>(R.id.album_switcher).apply(Consumer<UniversalImageView> { image ->
            image.setUrl(imageUrl)
        })
    }

    override fun setBuffering(isBuffering: Boolean) {
        if (isBuffering) {
            findViewById<LoadingProgressBar>(R.id.buffer_indicator).animateShow()
        } else {
            findViewById<LoadingProgressBar>(R.id.buffer_indicator).animateHide()
        }
    }

    override fun setTitle(title: String, artist: String) {
        findViewById<AutoscrollTextView>(R.id.show_title).text = title
        findViewById<TextView>(R.id.show_subtitle).text = artist
    }

    override fun setPlaybackAction(action: StreamStatus.State) {
        // Stored so that a later tap on the playback area can be mapped to a callback.
        playbackAction = action
        findViewById<PlaybackButton>(R.id.playback_button).setAction(action)
    }

    override fun setSkipEnabled(isEnabled: Boolean) {
        findViewById<AppCompatImageView>(R.id.skip_forward).isEnabled = isEnabled
    }

    override fun close() {
        finish()
    }

    private fun onCollapse() {
        finish()
    }

    private fun onPlaybackClicked() {
        // A PAUSED state fires onPauseClicked and a PLAYING state fires onPlayClicked on every
        // listener. For example, after setPlaybackAction(PLAYING), a tap calls onPlayClicked. Any
        // other state is ignored.
        when (playbackAction) {
            StreamStatus.State.PAUSED -> listeners.forEach { it.onPauseClicked() }
            StreamStatus.State.PLAYING -> listeners.forEach { it.onPlayClicked() }
            else -> {
            }
        }
    }

    private fun onSkip() {
        listeners.forEach { it.onSkipClicked() }
    }

    private fun onBackToLiveClicked() {
        listeners.forEach { it.onBackToLiveClicked() }
    }

    private fun initialiseFromExtras(extras: Bundle) {
        // A missing "brand" extra, or one that is not a Brand, falls back to the GLOBAL brand's
        // theme.
        when (val brand = extras.getSerializable("brand") as? Brand) {
            null -> setTheme(BrandThemeResolver.getTheme(Brand.GLOBAL))
            else -> setTheme(BrandThemeResolver.getTheme(brand))
        }
    }
}
