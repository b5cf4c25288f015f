package com.sylerio.guacamole.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/** Opens a link in the app that handles it, or else in the browser. */
class ExternalUrlLauncher(private val activity: Activity) {
    fun openAppOrUrl(appUrl: String, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
