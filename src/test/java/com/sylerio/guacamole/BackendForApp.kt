package com.sylerio.guacamole

import com.sylerio.guacamole.injection.koin.BACKEND_URL_PROPERTY
import com.sylerio.guacamole.stub.BackendStub
import org.junit.rules.ExternalResource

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
