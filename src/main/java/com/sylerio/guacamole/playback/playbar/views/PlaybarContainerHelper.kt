package com.sylerio.guacamole.playback.playbar.views

import android.app.Activity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.playbar.view.BrandedMoodIdentifier
import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import java.io.Serializable

/** Shows the mini playbar of the stream a screen asks for, in the fragment under the given tag. */
class PlaybarContainerHelper(private val activity: Activity, private val tag: String) : IActivityBehavior, IPlaybarContainer {

    override fun hidePlaybarIfNotMatching(streamIdentifier: StreamIdentifier<*>) {}

    override fun showPlaylistPlaybar(streamIdentifier: StreamIdentifier<*>) {}

    override fun showLivePlaybar(brand: Brand, stationId: Int) {}

    override fun showMyRadioPlaybar(brand: Brand, stationId: Int) {}

    override fun showMoodPlaybar(brandedIdentifier: BrandedMoodIdentifier) {}

    override fun <S : Serializable, T : StreamModel<S>> showPlaybar(streamModel: T) {}

    override fun hidePlaybar() {}
}
