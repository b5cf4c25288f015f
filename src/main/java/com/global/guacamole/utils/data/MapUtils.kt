package com.global.guacamole.utils.data

/** The value under the key, created by the provider and stored when the key has none yet. */
fun <K, V> MutableMap<K, V>.putIfAbsent(key: K, provider: () -> V): V =
    get(key) ?: provider().also { put(key, it) }
