/*
 * Names the settings sections; each one's int view type is its ordinal, and fromInt throws for
 * unmatched values.
 */
package com.sylerio.guacamole.settings.views.settingsadapter

enum class SettingsWidgetType {
    SIGN_IN,
    BRAND_LABEL,
    BRAND,
    GENERAL,
    SIGN_OUT,
    VERSION_INFO;

    fun toInt(): Int {
        return ordinal
    }

    companion object {
        fun fromInt(value: Int): SettingsWidgetType = values().first { it.ordinal == value }
    }
}
