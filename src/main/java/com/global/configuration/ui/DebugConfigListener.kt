package com.global.configuration.ui

/** What the debug configuration can ask of the screen that hosts it. */
interface DebugConfigListener {
    val restartMainActivity: () -> Unit

    fun openNotificationQRCode()
}
