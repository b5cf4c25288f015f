package com.global.guacamole.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import io.reactivex.Observable

/** A boolean kept in the app's preferences. */
class PersistentBoolean(private val prefs: SharedPreferences, private val key: String) {
    fun get(): Boolean = prefs.getBoolean(key, false)

    fun set(value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun put(value: Boolean) = set(value)
}

/** A string kept in the app's preferences; null until one is stored. */
class PersistentString(private val prefs: SharedPreferences, private val key: String) {
    fun get(): String? = prefs.getString(key, null)

    fun put(value: String?) = prefs.edit().putString(key, value).apply()
}

/** An object kept in the app's preferences as JSON; null until one is stored. */
class PersistentObject<T>(private val prefs: SharedPreferences, private val key: String, private val type: Class<T>) {
    fun get(): T? = prefs.getString(key, null)?.let { Gson().fromJson(it, type) }

    fun set(value: T) = prefs.edit().putString(key, Gson().toJson(value)).apply()
}

/**
 * A boolean kept in preferences that every component of the app may read and write; the
 * observable gives the stored value, then each change.
 */
class InterProcessPersistentBoolean(private val prefs: SharedPreferences, private val key: String) {
    fun get(): Boolean = prefs.getBoolean(key, false)

    fun put(value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getObservable(): Observable<Boolean> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key) emitter.onNext(get())
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(get())
    }
}
