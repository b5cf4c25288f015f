package com.global.guacamole.storage

import android.content.Context

/** What the app remembers of the user's own use of it. */
class UserPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)

    val userInteractedWithStationPicker = PersistentBoolean(prefs, "user_interacted_with_station_picker")

    val lastPlayedStation = PersistentString(prefs, "last_played_station")
}
