/*
 * Checks the rx2 error and retry handlers resolved from Koin, using Robolectric's connectivity
 * shadow and a shared TestScheduler. Before each test, RxJavaPlugins sends io-scheduler work to
 * that clock, so it runs only when a test advances time. After each test, the plugins are reset.
 * The shared failing source counts its subscriptions, which shows how many times the retry handler
 * resubscribed.
 */
package com.global.error

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.global.corecontracts.error.rx2.IErrorHandler
import com.global.corecontracts.error.rx2.IRetryHandler
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.IOException
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ErrorHandlingTest {

    private val time = TestScheduler()
    private var subscriptions = 0
    /**
     * defer runs its block on every subscription, so each attempt adds one to subscriptions and
     * then fails with an IOException. For example, one first try plus three retries leaves the
     * count at 4.
     */
    private val failing = Observable.defer { subscriptions++; Observable.error<Int>(IOException()) }

    @Before
    fun useTestTime() = RxJavaPlugins.setIoSchedulerHandler { time }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * The reified type lets callers write koin<IErrorHandler>() instead of passing a Class to
     * Koin's global lookup.
     */
    private inline fun <reified T : Any> koin(): T = KoinJavaComponent.get(T::class.java)

    @Test
    fun errorHandlerSendsIoErrorsToNetworkAndOthersToDataAndDoesNotFail() {
        val seen = mutableListOf<String>()
        val handler = koin<IErrorHandler>()
        // A generic local helper gives each stream its own transformer typed for that stream. The
        // first consumer records "network" and the second records "data".
        fun <T> handled() = handler.handleErrorsObservable<T>(Consumer { seen += "network" }, Consumer { seen += "data" })

        val network = failing.compose(handled()).test()
        val data = Observable.error<Int>(IllegalStateException()).compose(handled()).test()
        // Drains main-looper work before the recorded list is checked.
        ShadowLooper.idleMainLooper()

        // The order follows subscription order: the IOException stream was subscribed first, then
        // the IllegalStateException one.
        assertEquals(listOf("network", "data"), seen)
        network.assertNoErrors()
        data.assertNoErrors().assertComplete()
    }

    @Test
    fun retryHandlerGivesUpAfterItsBound() {
        val observer = failing.retryWhen(koin<IRetryHandler>().handleWithConnectivityAndBackoff()).test()

        // One minute of test time is taken as long enough for every backoff delay to pass.
        time.advanceTimeBy(1, TimeUnit.MINUTES)

        observer.assertError(IOException::class.java)
        // 4 means the first try plus three retries before the handler let the IOException through
        // to the observer.
        assertEquals(4, subscriptions)
    }

    @Test
    fun retryHandlerWaitsForConnectivity() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        @Suppress("DEPRECATION")
        val connected = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val observer = failing.retryWhen(koin<IRetryHandler>().handleWithConnectivityAndBackoff()).test()

        time.advanceTimeBy(1, TimeUnit.MINUTES)
        // Still 1: with no active network, a minute of test time brought no retry.
        assertEquals(1, subscriptions)

        connectivity.setActiveNetworkInfo(connected)
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
        // One more subscription means exactly one retry once the connection came back.
        assertEquals(2, subscriptions)
        observer.assertNoErrors()
    }
}
