package com.global.core.player.models

import android.net.Uri
import java.util.concurrent.ConcurrentHashMap

/** The URL that currently stands behind a track's URI (stream URLs are rebuilt per request). */
class VariableUrlsProvider {
    private val urls = ConcurrentHashMap<Uri, String>()

    fun set(uri: Uri, url: String?) {
        if (url == null) urls.remove(uri) else urls[uri] = url
    }

    fun get(uri: Uri): String = urls[uri] ?: uri.toString()
}
