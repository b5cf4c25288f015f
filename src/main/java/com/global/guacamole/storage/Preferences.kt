/*
 * Exposes the user's settings as typed values backed by the private settings preferences file; the
 * push notification settings are stored as a single JSON object.
 */
package com.global.guacamole.storage

import android.content.Context
import com.global.guacamole.data.services.UserPushNotificationSettings

/** The user's settings. */
class Preferences(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    val downloadOverMeteredNetwork = PersistentBoolean(prefs, "download_over_metered_network")

    val userPushNotificationSettings =
        PersistentObject(prefs, "user_push_notification_settings", UserPushNotificationSettings::class.java)
}
