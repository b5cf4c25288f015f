/*
 * From onStart to onStop, follows the current stream identifier and swaps the playbar fragment to
 * match, or removes it when the stream type is NONE. Callers can also show or hide it directly.
 * The fragment is looked up by tag, so one playbar per tag exists, and showing the identifier
 * already shown does nothing. commitNowAllowingStateLoss applies each change at once, even after
 * the state has been saved.
 */
package com.sylerio.guacamole.playback.playbar.views

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.playbar.view.BrandedMoodIdentifier
import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.guacamole.R
import org.koin.java.KoinJavaComponent
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.io.Serializable

/**
 * Shows the mini playbar of the stream a screen asks for, in the fragment under the given tag:
 * while the activity is started, the playbar of the current stream. It sits in the layout's
 * playbar_container, or at the bottom of the content when the layout has none.
 */
class PlaybarContainerHelper(private val activity: Activity, private val tag: String) : IActivityBehavior, IPlaybarContainer {

    /**
     * Non-null only between onStart and onStop.
     */
    private var subscription: Subscription? = null

    override fun onStart(activity: AppCompatActivity) {
        // The stream observable is resolved from the global Koin container on each start. Only
        // changes of identifier reach the subscriber.
        subscription = KoinJavaComponent.get(IStreamObservable::class.java).onStreamStatusChangedRx1()
            .map { it.streamIdentifier }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { identifier ->
                if (identifier.streamType == StreamType.NONE) hidePlaybar() else show(identifier)
            }
    }

    override fun onStop(activity: AppCompatActivity) {
        subscription?.unsubscribe()
        // Cleared so a second onStop does nothing.
        subscription = null
    }

    override fun hidePlaybarIfNotMatching(streamIdentifier: StreamIdentifier<*>) {
        // Compared with equals. When there is no playbar, hidePlaybar finds nothing to remove.
        if (playbar()?.streamIdentifier != streamIdentifier) hidePlaybar()
    }

    override fun showPlaylistPlaybar(streamIdentifier: StreamIdentifier<*>) = show(streamIdentifier)

    /**
     * The live identifier is built from the brand alone.
     */
    override fun showLivePlaybar(brand: Brand, stationId: Int) = show(LiveStreamIdentifier(brand))

    override fun showMyRadioPlaybar(brand: Brand, stationId: Int) = show(MyRadioStreamIdentifier(brand))

    override fun showMoodPlaybar(brandedIdentifier: BrandedMoodIdentifier) = show(brandedIdentifier.identifier)

    override fun <S : Serializable, T : StreamModel<S>> showPlaybar(streamModel: T) = show(streamModel.streamIdentifier)

    override fun hidePlaybar() {
        playbar()?.let { fragmentManager().beginTransaction().remove(it).commitNowAllowingStateLoss() }
    }

    private fun show(identifier: StreamIdentifier<*>) {
        // Keeps the shown fragment, and its state, when it already plays this identifier.
        if (playbar()?.streamIdentifier == identifier) return
        // replace removes any other fragment added to the same container, including the content
        // view when there is no playbar_container.
        val container = if (activity.findViewById<android.view.View>(R.id.playbar_container) != null) R.id.playbar_container else android.R.id.content
        fragmentManager().beginTransaction()
            .replace(container, PlaybarFragment.newInstance(identifier), tag)
            .commitNowAllowingStateLoss()
    }

    /**
     * The activity must be a FragmentActivity, and a fragment under this tag must be a
     * PlaybarFragment, or the casts throw.
     */
    private fun playbar() = fragmentManager().findFragmentByTag(tag) as PlaybarFragment?

    private fun fragmentManager() = (activity as FragmentActivity).supportFragmentManager
}
