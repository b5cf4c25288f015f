/*
 * Base activity that hosts the playbar. Each playbar method it overrides passes straight to one
 * PlaybarContainerHelper, which is built for this activity with the "playbar" tag. That helper,
 * the injected sign-in behaviour and the injected ad behaviour are registered with
 * BehaviorActivity. Subclasses therefore get playbar control and both behaviours without wiring
 * them.
 */
package com.sylerio.guacamole.brand

import com.global.ads.behaviour.AdActivityBehavior
import com.global.ads.model.AdModel
import com.global.core.behavioral.activity.BehaviorActivity
import com.global.core.behavioral.behaviors.ISignInBehavior
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.playbar.view.BrandedMoodIdentifier
import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sylerio.guacamole.playback.playbar.views.PlaybarContainerHelper
import java.io.Serializable
import org.koin.android.ext.android.inject

abstract class PlaybarActivity : BehaviorActivity(), IPlaybarContainer {

    companion object {
        /**
         * Tag handed to the helper together with this activity.
         */
        private const val PLAYBAR_FRAGMENT_TAG = "playbar"
    }

    /**
     * inject() is lazy, but the init block reads signInBehavior and adActivityBehavior, so both
     * are resolved while the activity is being constructed.
     */
    val signInBehavior: ISignInBehavior by inject()
    val adModel: AdModel by inject()
    private val adActivityBehavior: AdActivityBehavior by inject()

    /**
     * This must stay above the init block: initializers run in text order, so moving init higher
     * would register a null helper.
     */
    private val playbarContainerHelper = PlaybarContainerHelper(this, PLAYBAR_FRAGMENT_TAG)

    override fun hidePlaybarIfNotMatching(streamIdentifier: StreamIdentifier<*>) {
        playbarContainerHelper.hidePlaybarIfNotMatching(streamIdentifier)
    }

    override fun showPlaylistPlaybar(streamIdentifier: StreamIdentifier<*>) {
        playbarContainerHelper.showPlaylistPlaybar(streamIdentifier)
    }

    override fun showLivePlaybar(brand: Brand, stationId: Int) {
        playbarContainerHelper.showLivePlaybar(brand, stationId)
    }

    override fun showMyRadioPlaybar(brand: Brand, stationId: Int) {
        playbarContainerHelper.showMyRadioPlaybar(brand, stationId)
    }

    override fun showMoodPlaybar(brandedIdentifier: BrandedMoodIdentifier) {
        playbarContainerHelper.showMoodPlaybar(brandedIdentifier)
    }

    override fun <S : Serializable, T : StreamModel<S>> showPlaybar(streamModel: T) {
        playbarContainerHelper.showPlaybar(streamModel)
    }

    override fun hidePlaybar() {
        playbarContainerHelper.hidePlaybar()
    }

    /**
     * Behaviours are added in this order: sign-in, playbar helper, ads.
     */
    init {
        addBehavior(signInBehavior)
        addBehavior(playbarContainerHelper)
        addBehavior(adActivityBehavior)
    }
}
