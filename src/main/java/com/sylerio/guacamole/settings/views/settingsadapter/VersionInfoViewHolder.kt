/*
 * Shows the version string in a settings row and, on a long press of that text, notifies every
 * listener that a QR code is requested.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

import android.view.View
import android.widget.TextView
import com.global.core.adapter.WidgetViewHolder
import com.sylerio.guacamole.R
import com.sylerio.guacamole.settings.views.SettingsViewListener

class VersionInfoViewHolder(itemView: View, private val listeners: List<SettingsViewListener>)
    : WidgetViewHolder(itemView), IVersionInfoView {

    init {
        itemView.findViewById<TextView>(R.id.version_info).setOnLongClickListener {
            listeners.onEach { it.onQRCodeRequested() }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    override fun setVersionInfo(versionInfo: String) {
        itemView.findViewById<TextView>(R.id.version_info).text = versionInfo
    }
}
