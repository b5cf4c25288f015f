/*
 * Reports connectivity through the deprecated activeNetworkInfo API. It serves both a one-off
 * reading and an RxJava stream driven by the connectivity broadcast. Each reading asks the manager
 * again, so nothing is cached. The stream registers a receiver when subscribed and unregisters it
 * when disposed, so each subscriber owns one registration.
 */
package com.global.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import io.reactivex.Observable

/** The device's connectivity, read from Android's ConnectivityManager. */
@Suppress("DEPRECATION")
class ConnectivityManagerWrapper(context: Context) {

    /**
     * Keeping the application context means a registered receiver never holds on to an activity.
     */
    private val context = context.applicationContext
    private val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val status: ConnectivityStatus
        get() {
            val info = manager.activeNetworkInfo
            return when {
                info == null || !info.isConnected -> ConnectivityStatus.NO_CONNECTION
                // Ethernet counts as WIFI. Mobile and any other connected type become NON_WIFI.
                info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_ETHERNET -> ConnectivityStatus.WIFI
                else -> ConnectivityStatus.NON_WIFI
            }
        }

    val isConnected: Boolean
        get() = status != ConnectivityStatus.NO_CONNECTION

    /** Whether the device is connected: the current value, then each change. */
    fun connectivityChanges(): Observable<Boolean> = Observable.create<Boolean> { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = emitter.onNext(isConnected)
        }
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver must declare whether it is exported.
            // RECEIVER_NOT_EXPORTED shuts out other apps' broadcasts, while system broadcasts
            // still arrive.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
        emitter.setCancellable { context.unregisterReceiver(receiver) }
        // The current value goes out at once. After that, distinctUntilChanged drops repeats: if
        // the broadcast reports connected while the last value was already true, nothing is
        // emitted.
        emitter.onNext(isConnected)
    }.distinctUntilChanged()
}
