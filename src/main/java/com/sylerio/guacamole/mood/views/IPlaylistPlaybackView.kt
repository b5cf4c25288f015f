/*
 * Declares the view contract for a playlist playback screen: listener registration, current and
 * upcoming track display and the playbar, plus setters for the titles, the description, the
 * playing state and the playback button's visibility.
 */
package com.sylerio.guacamole.mood.views

import com.global.guacamole.mvp.IListenableView
import com.global.guacamole.playback.playbar.view.ICurrentPlayingTrackView
import com.global.guacamole.playback.playbar.view.IPlaybarContainer
import com.global.guacamole.playback.playbar.view.IUpcomingTracksView

interface IPlaylistPlaybackView : IListenableView<PlaylistPlaybackViewListener>, ICurrentPlayingTrackView, IUpcomingTracksView, IPlaybarContainer {
    fun setTitle(title: CharSequence)

    fun setPlaylistTitle(title: CharSequence)

    fun setPlaylistDescription(description: CharSequence)

    fun setIsPlaying(isPlaying: Boolean)

    fun hidePlaybackButton()

    fun showPlaybackButton()
}
