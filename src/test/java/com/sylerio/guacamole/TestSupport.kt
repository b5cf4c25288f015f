package com.sylerio.guacamole

import com.sylerio.guacamole.injection.koin.BACKEND_URL_PROPERTY
import com.sylerio.guacamole.stub.BackendStub
import android.os.Looper
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** A class rule that runs the backend stand-in for a test class and points the app at it. */
class BackendForApp : ExternalResource() {
    private lateinit var stub: BackendStub

    fun baseUrl(): String = stub.baseUrl()

    override fun before() {
        stub = BackendStub.startForApp()
    }

    override fun after() {
        stub.stop()
        System.clearProperty(BACKEND_URL_PROPERTY)
    }
}

/** Runs the main looper until the condition holds; fails after ten seconds. */
fun waitUntil(what: String = "the condition", condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > deadline) fail("Timed out waiting for $what")
        Thread.sleep(10)
    }
}
