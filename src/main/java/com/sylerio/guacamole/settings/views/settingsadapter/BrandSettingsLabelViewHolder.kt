/*
 * Shows or hides the station settings header TextView. GONE removes it from layout entirely, so a
 * hidden header leaves no blank space in the row.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.View
import android.widget.TextView

import com.global.core.adapter.WidgetViewHolder
import com.sylerio.guacamole.R

class BrandSettingsLabelViewHolder(itemView: View) : WidgetViewHolder(itemView), IBrandSettingsLabelView {

    override fun setStationSettingsHeaderVisibility(isVisible: Boolean) {
        itemView.findViewById<TextView>(R.id.station_settings_header).apply {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
