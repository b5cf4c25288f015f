/*
 * Declares the ways a screen shows or hides its mini playbar: by stream identifier, by brand and
 * station for live or My Radio, by branded mood, or by a full stream model.
 */
package com.global.guacamole.playback.playbar.view

import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamModel
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import java.io.Serializable

/** A screen that hosts the mini playbar and chooses which stream it shows. */
interface IPlaybarContainer {
    fun hidePlaybarIfNotMatching(streamIdentifier: StreamIdentifier<*>)

    fun showPlaylistPlaybar(streamIdentifier: StreamIdentifier<*>)

    fun showLivePlaybar(brand: Brand, stationId: Int)

    fun showMyRadioPlaybar(brand: Brand, stationId: Int)

    fun showMoodPlaybar(brandedIdentifier: BrandedMoodIdentifier)

    /**
     * S is the serializable payload the stream model carries, as Episode is for
     * CatchUpStreamModel.
     */
    fun <S : Serializable, T : StreamModel<S>> showPlaybar(streamModel: T)

    fun hidePlaybar()
}
