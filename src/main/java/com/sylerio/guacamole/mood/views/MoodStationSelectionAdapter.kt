/*
 * Shows mood stations in a RecyclerView. Each row is inflated from the station item layout and
 * filled from its model by the view holder. A tap on a row passes that row's model to the listener
 * given to the adapter.
 */
package com.sylerio.guacamole.mood.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.global.configuration.style.BrandThemeResolver
import com.global.core.ContextUtils
import com.global.core.view.universalimageview.UniversalImageView
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.R
import com.sylerio.guacamole.mood.models.MoodStationSelectionItemModel
import com.sylerio.guacamole.types.OnItemClickListener
import com.sylerio.guacamole.view.RecyclerListAdapter

class MoodStationSelectionAdapter(private val onItemClickListener: OnItemClickListener<MoodStationSelectionItemModel>) : RecyclerListAdapter<MoodStationSelectionAdapter.ViewHolder, MoodStationSelectionItemModel>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so its layout params apply.
        val view = LayoutInflater
                .from(viewGroup.context)
                .inflate(R.layout.mood_station_item, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(get(position), onItemClickListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Returns the same itemView it has just filled, after setting image, title, description
         * and click handling from the model.
         */
        fun bind(itemModel: MoodStationSelectionItemModel, onItemClickListener: OnItemClickListener<MoodStationSelectionItemModel>): View {
            val view = itemView
            val imageUrl = itemModel.imageUrl
            // With no image URL, the row falls back to the drawable from the artworkPlaceholder
            // attribute of the brand's mood theme.
            if (imageUrl != null) {
                view.findViewById<UniversalImageView>(R.id.station_image).url = imageUrl
            } else {
                view.findViewById<UniversalImageView>(R.id.station_image)
                        .setImageResource(imageResource(itemModel.brand))
            }

            val titleTextView = view.findViewById<TextView>(R.id.station_title)
            titleTextView.text = itemModel.displayName

            val descriptionTextView = view.findViewById<TextView>(R.id.station_description)
            descriptionTextView.text = itemModel.description

            // The listener is replaced on every bind, so a recycled row always reports the model
            // it currently shows.
            view.setOnClickListener { onItemClickListener.onItemClick(itemModel) }

            return view
        }

        /**
         * Resolves the attribute against the row's context using the brand's mood theme and
         * returns its resource id.
         */
        private fun imageResource(brand: Brand): Int {
            return ContextUtils.resolveAttribute(itemView.context, BrandThemeResolver.getMoodTheme(brand), R.attr.artworkPlaceholder).resourceId
        }
    }
}
