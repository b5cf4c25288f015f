/*
 * Formats an episode's start and end times as 24-hour hours and minutes.
 */
package com.global.core.schedule.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object EpisodeUtils {
    /** "06:00 - 10:00" in the device's time zone. */
    @JvmStatic
    fun formatEpisodeFromTo(from: Date, to: Date): String {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return "${format.format(from)} - ${format.format(to)}"
    }
}
