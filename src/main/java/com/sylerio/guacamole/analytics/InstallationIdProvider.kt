package com.sylerio.guacamole.analytics

import android.content.Context
import com.global.guacamole.storage.PersistentString
import java.util.UUID

/** This installation's own id, made on first use and kept in the app's preferences. */
class InstallationIdProvider(context: Context) {
    private val stored = PersistentString(context.getSharedPreferences("installation", Context.MODE_PRIVATE), "installation_id")

    @get:Synchronized
    val installationId: String
        get() = stored.get() ?: UUID.randomUUID().toString().also { stored.put(it) }
}
