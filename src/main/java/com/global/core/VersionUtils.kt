package com.global.core

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/** The installed app's version. */
class VersionUtils(private val context: Context) {

    /** For example "1.0 (1)". */
    fun getAppVersion(): String = createVersionInfo(context).let { "${it.name} (${it.code})" }

    companion object {
        @JvmStatic
        fun createVersionInfo(context: Context): VersionInfo {
            val info = context.packageManager.getPackageInfo(context.packageName, 0)
            return VersionInfo(info.versionName ?: "", PackageInfoCompat.getLongVersionCode(info))
        }
    }
}
