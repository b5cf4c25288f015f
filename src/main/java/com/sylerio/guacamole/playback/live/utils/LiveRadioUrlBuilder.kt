/*
 * Fluent builder: set a stream URL and optionally a decorator, then build appends this
 * installation's id as a query parameter and passes the whole string through the decorator.
 */
package com.sylerio.guacamole.playback.live.utils

import android.net.Uri
import com.sylerio.guacamole.analytics.InstallationIdProvider

/** A live stream's address: the stream URL with this installation's id, then decorated. */
class LiveRadioUrlBuilder(private val installationIdProvider: InstallationIdProvider) {
    private var streamUrl: String? = null
    /**
     * Identity by default, so without a decorator build returns the URL with the id appended.
     */
    private var decorator: (String) -> String = { it }

    /**
     * Fields persist between builds, so one builder can be reused with only the changed parts set
     * again.
     */
    fun withStreamUrl(streamUrl: String?) = apply { this.streamUrl = streamUrl }

    fun withDecorator(decorator: (String) -> String) = apply { this.decorator = decorator }

    /**
     * Throws IllegalArgumentException "No stream URL" if no URL, or a null one, was set. Existing
     * query parameters are kept, and installation_id is added after them.
     */
    fun build(): String = decorator(
        Uri.parse(requireNotNull(streamUrl) { "No stream URL" }).buildUpon()
            .appendQueryParameter(INSTALLATION_ID_PARAMETER, installationIdProvider.installationId)
            .build().toString()
    )

    private companion object {
        const val INSTALLATION_ID_PARAMETER = "installation_id"
    }
}
