/*
 * Reads and flips a boolean preference stored under EXPANDED_PLAYBAR_FEATURE_KEY. Each call
 * fetches the lazily provided SharedPreferences from Koin, and an unset key counts as false.
 */
package com.global.configuration.ui

import android.content.SharedPreferences
import org.koin.java.KoinJavaComponent

object ExpandedPlaybarConfigurationHelper {

    fun toggleExpandedPlaybar() {
        val preferences = KoinJavaComponent.getKoin().get<Lazy<SharedPreferences>>()
        val isExpandedPlaybarEnabled = preferences.value.getBoolean("EXPANDED_PLAYBAR_FEATURE_KEY", false)

        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read straight after the toggle already sees the new value.
        preferences.value.edit().putBoolean("EXPANDED_PLAYBAR_FEATURE_KEY", !isExpandedPlaybarEnabled).apply()
    }

    fun isExpandedPlaybarEnabled(): Boolean {
        val preferences = KoinJavaComponent.getKoin().get<Lazy<SharedPreferences>>().value
        return preferences.getBoolean("EXPANDED_PLAYBAR_FEATURE_KEY", false)
    }
}
