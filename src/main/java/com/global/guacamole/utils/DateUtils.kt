/*
 * Converts epoch seconds to a Date by multiplying by 1000; for example, 2 becomes 2000 ms.
 */
package com.global.guacamole.utils

import java.util.Date

object DateUtils {
    @JvmStatic
    fun createDateFromEpochSeconds(seconds: Long): Date = Date(seconds * 1000)
}
