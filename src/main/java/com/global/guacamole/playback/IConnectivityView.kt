package com.global.guacamole.playback

/** A playbar that tells the user when the device is offline. */
interface IConnectivityView {
    fun setConnectivity(isConnected: Boolean)
}
