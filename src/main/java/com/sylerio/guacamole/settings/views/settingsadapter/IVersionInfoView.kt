/*
 * Lets a caller pass in version text for display.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

interface IVersionInfoView {
    fun setVersionInfo(versionInfo: String)
}
