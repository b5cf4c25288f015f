/*
 * Declares what can be pushed onto the expanded playbar (brand header, artwork, buffering
 * indicator, title and artist, playback state, skip availability, closing), while taps are
 * reported back to listeners registered through IListenableView.
 */
package com.global.myradio.views

import com.global.guacamole.brand.Brand
import com.global.guacamole.mvp.IListenableView
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.tracks.data.IImageUrl

interface IMyRadioExpandedPlaybarView : IListenableView<MyRadioExpandedPlaybarViewListener> {
    fun setHeader(brand: Brand)
    fun setImageUrl(imageUrl: IImageUrl)
    fun setBuffering(buffering: Boolean)
    fun setTitle(title: String, artist: String)
    fun setPlaybackAction(action: StreamStatus.State)
    fun setSkipEnabled(isEnabled: Boolean)
    fun close()
}
