/*
 * Shows a vertical RecyclerView whose track setters and getter pass straight through to its
 * adapter.
 */
package com.global.core.tracks.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.tracks.adapters.TracklistAdapter
import com.global.guacamole.playback.tracks.data.ITrackInfo

/** A vertical list showing a [TracklistAdapter]. */
class TracklistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    init {
        // Runs after the RecyclerView constructor, so it replaces any layout manager named in XML.
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Casts on each access, so a TracklistAdapter must already be set before any of these calls,
     * or they throw.
     */
    private val tracklistAdapter get() = adapter as TracklistAdapter

    fun setCurrentTrack(track: ITrackInfo?) = tracklistAdapter.setCurrentTrack(track)

    fun setUpcomingTracks(tracks: List<ITrackInfo>?) = tracklistAdapter.setUpcomingTracks(tracks)

    fun getUpcomingTracks(): List<ITrackInfo> = tracklistAdapter.upcomingTracks
}
