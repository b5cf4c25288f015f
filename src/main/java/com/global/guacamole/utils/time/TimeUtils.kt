package com.global.guacamole.utils.time

import java.util.concurrent.TimeUnit

object TimeUtils {

    /** "1:05 / 42:00" for a progress and a duration in milliseconds; hours shown when present. */
    fun formatStreamProgressWithSeconds(progress: Int, duration: Int): String =
        "${formatSeconds(progress / 1000)} / ${formatSeconds(duration / 1000)}"

    /** "01:30" (hours:minutes) to milliseconds; 0 when it does not parse. */
    fun parseHoursAndMinutesDurationToMillis(duration: String): Long {
        val parts = duration.trim().split(":").map { it.toLongOrNull() ?: return 0 }
        if (parts.size != 2) return 0
        return TimeUnit.HOURS.toMillis(parts[0]) + TimeUnit.MINUTES.toMillis(parts[1])
    }

    private fun formatSeconds(totalSeconds: Int): String {
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }
}
