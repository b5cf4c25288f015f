/*
 * Backs a track list with an optional hero row for the current track, followed by one row per
 * upcoming track. The hero row exists only while a current track is set, so every position is
 * offset by heroCount(), which is 0 or 1. The track setters refresh the whole list, while the
 * label and details setters only rebind row 0. The label and details flag are saved and restored
 * with instance state; the tracks are not.
 */
package com.global.core.tracks.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.global.core.R
import com.global.core.behavioral.lifecycle.behaviors.InstanceStateSavable
import com.global.core.view.universalimageview.UniversalImageView
import com.global.guacamole.playback.tracks.data.ITrackInfo

/**
 * The current track first, as a hero row with its label (e.g. "on air now") and artwork, then the
 * upcoming tracks. The hero's title and artist can be hidden.
 */
class TracklistAdapter : RecyclerView.Adapter<TracklistAdapter.ViewHolder>(), InstanceStateSavable {

    private var currentTrack: ITrackInfo? = null
    private var heroLabel: String? = null
    private var detailsVisible = true
    var upcomingTracks: List<ITrackInfo> = emptyList()
        private set

    fun setCurrentTrack(track: ITrackInfo?) {
        currentTrack = track
        notifyDataSetChanged()
    }

    fun setUpcomingTracks(tracks: List<ITrackInfo>?) {
        // toList() copies the list, so later changes to the caller's list don't alter what is
        // shown; null becomes empty.
        upcomingTracks = tracks.orEmpty().toList()
        notifyDataSetChanged()
    }

    fun setHeroLabel(label: String?) {
        heroLabel = label
        notifyHeroChanged()
    }

    fun setDetailsVisibility(visible: Boolean) {
        detailsVisible = visible
        notifyHeroChanged()
    }

    private fun notifyHeroChanged() {
        // Without a current track there is no row 0, so a hero change is only stored until the
        // next full refresh.
        if (currentTrack != null) notifyItemChanged(0)
    }

    private fun heroCount() = if (currentTrack == null) 0 else 1

    override fun getItemCount() = heroCount() + upcomingTracks.size

    /**
     * The layout resource id doubles as the view type, which onCreateViewHolder inflates directly.
     */
    override fun getItemViewType(position: Int) = if (position < heroCount()) R.layout.tracklist_hero_item else R.layout.tracklist_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val hero = position < heroCount()
        // With a current track and three upcoming tracks, position 2 reads upcomingTracks[1].
        val track = if (hero) currentTrack!! else upcomingTracks[position - heroCount()]
        holder.title.text = track.title
        holder.artist.text = track.artist
        if (hero) {
            holder.label?.text = heroLabel
            holder.image?.setUrl(track.imageThumbnailUrl)
            // Upcoming rows never reset visibility, so hidden details stay confined to hero
            // holders only because the hero layout is its own view type.
            val details = if (detailsVisible) View.VISIBLE else View.GONE
            holder.title.visibility = details
            holder.artist.visibility = details
        }
    }

    override fun saveInstanceState() = Bundle().apply {
        putString(HERO_LABEL_KEY, heroLabel)
        putBoolean(DETAILS_VISIBLE_KEY, detailsVisible)
    }

    override fun restoreInstanceState(state: Bundle) {
        heroLabel = state.getString(HERO_LABEL_KEY)
        detailsVisible = state.getBoolean(DETAILS_VISIBLE_KEY, true)
        notifyHeroChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.track_title)
        val artist: TextView = itemView.findViewById(R.id.track_artist)
        val label: TextView? = itemView.findViewById(R.id.track_label)
        val image: UniversalImageView? = itemView.findViewById(R.id.track_image)
    }

    private companion object {
        const val HERO_LABEL_KEY = "hero_label"
        const val DETAILS_VISIBLE_KEY = "details_visible"
    }
}
