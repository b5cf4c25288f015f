/*
 * Tests the station picker in MainActivity against the class rule's backend under Robolectric.
 * launch seeds UserPreferences so the picker opens on Brand.HEART and auto-advance is set as
 * asked, then builds the activity. Every test must call launch, because close() tears down the
 * controller. currentPage picks the visible StationPickerItemFragment among the host fragment's
 * children, and text reads views from that page only. close also resets RxJavaPlugins and restores
 * the backend URL property, undoing tests that swap schedulers or point the app at a closed port.
 */
package com.sylerio.guacamole.brand.main

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.global.error.FullscreenErrorView
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier
import com.sylerio.guacamole.BackendForApp
import com.sylerio.guacamole.waitUntil
import com.sylerio.guacamole.playback.service.PlaybackEngine
import com.global.guacamole.storage.UserPreferences
import com.sylerio.guacamole.R
import com.sylerio.guacamole.brand.main.views.StationPickerItemFragment
import com.sylerio.guacamole.injection.koin.BACKEND_URL_PROPERTY
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.settings.views.SettingsActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.net.ServerSocket
import java.util.Calendar
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StationPickerTest {

    /** The host as another screen sees it: it records the brands it is asked to show. */
    class RecordingMainActivity : MainActivity() {
        /**
         * Records the brands it is asked to show instead of navigating.
         */
        val shown = mutableListOf<Brand>()

        override fun showStationMainScreen(brand: Brand) {
            shown += brand
        }
    }

    /**
     * "out MainActivity" lets the controller hold the recording subclass too.
     */
    private lateinit var controller: ActivityController<out MainActivity>
    /**
     * A getter, so after recreate() it returns the new activity instance.
     */
    private val activity get() = controller.get()

    /** Opens the picker on the last played station, HEART; auto-advance is off unless asked. */
    private fun launch(autoAdvance: Boolean = false, activityClass: Class<out MainActivity> = MainActivity::class.java) {
        val preferences = KoinJavaComponent.get(UserPreferences::class.java)
        // Stored by enum name; the first page is then Brand.HEART.
        preferences.lastPlayedStation.put(Brand.HEART.name)
        // The stored value is the negation of autoAdvance; true marks the picker as already
        // touched.
        preferences.userInteractedWithStationPicker.put(!autoAdvance)
        controller = Robolectric.buildActivity(activityClass).setup()
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        RxJavaPlugins.reset()
        // Restores the URL after tests that redirect it. The class rule clears the property only
        // once, after all tests.
        System.setProperty(BACKEND_URL_PROPERTY, backend.baseUrl())
    }


    private fun stationPager() = activity.findViewById<ViewPager>(R.id.station_body_pager)

    /** The primary page; pages restored with the picker but not shown by its pager have no size. */
    private fun currentPage(): StationPickerItemFragment? = activity.supportFragmentManager
        .findFragmentById(R.id.fragment_container)!!.childFragmentManager.fragments
        .filterIsInstance<StationPickerItemFragment>().firstOrNull { it.isMenuVisible && (it.view?.width ?: 0) > 0 }

    private fun text(id: Int) = currentPage()!!.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun pickerShowsTheStationsInOrderAndTheOnAirEpisodeAndTrackOfAPage() {
        launch()
        waitUntil { currentPage() != null && text(R.id.track_details).isNotEmpty() && text(R.id.show_title).isNotEmpty() }

        val episode = listOf("Heart Through the Night", "Heart Breakfast", "Heart Afternoons", "Heart Evenings")
        // The expected show title depends on the hour: hour / 6 picks one of four six-hour slots.
        // For example, at 14:00, 14 / 6 = 2 selects the third title.
        assertEquals(episode[Calendar.getInstance().get(Calendar.HOUR_OF_DAY) / 6], text(R.id.show_title))
        assertEquals("Mira Vale – Paper Boats", text(R.id.track_details))
        assertEquals("On air now", text(R.id.live_label))
        val engine = KoinJavaComponent.get(PlaybackEngine::class.java)
        engine.playLive(Brand.HEART)
        // Reporting PLAYING for HEART's live identifier turns the label from "On air now" to
        // "Live".
        engine.onState(LiveStreamIdentifier(Brand.HEART), StreamStatus.State.PLAYING)
        waitUntil { text(R.id.live_label) == "Live" }
        var made = 0
        var released = 0
        // Counts creations and destructions on the picker's child fragment manager; false leaves
        // out nested children.
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
            .registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) { made++ }
                override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) { released++ }
            }, false)
        val pages = (0 until 3).map {
            // Reads the page's label, then jumps one page on without animation and idles so the
            // pager settles before the next read.
            text(R.id.go_to_station).also { stationPager().setCurrentItem(stationPager().currentItem + 1, false); ShadowLooper.idleMainLooper() }
        }
        assertEquals(listOf("Go to Heart", "Go to Capital", "Go to Smooth"), pages)
        // Three jumps creating three pages and destroying three shows the pager keeps a fixed
        // window of pages.
        assertEquals("each swipe makes one page and lets one go", listOf(3, 3), listOf(made, released))
    }

    @Test
    fun pickerShowsTheErrorWhileNoStationCameIn() {
        // Binding port 0 and closing the socket gives a local port with nothing listening, so
        // backend calls fail to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(BACKEND_URL_PROPERTY, "http://localhost:$closedPort/")
        launch()
        val error = activity.findViewById<FullscreenErrorView>(R.id.error_screen)
        waitUntil { error.visibility == View.VISIBLE }

        assertEquals("No connection", (error.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun goToStationHandsThePageBrandToTheHost() {
        launch(activityClass = RecordingMainActivity::class.java)
        waitUntil { currentPage() != null }

        // Both the go-to button and the show image must hand the page's brand to the host.
        currentPage()!!.requireView().findViewById<View>(R.id.go_to_station).performClick()
        ShadowLooper.idleMainLooper()
        currentPage()!!.requireView().findViewById<View>(R.id.show_image_layout).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(Brand.HEART, Brand.HEART), (activity as RecordingMainActivity).shown)
    }

    @Test
    fun multiBrandPickerAdvancesUntilTouchedAndRemembersTheTouch() {
        val time = TestScheduler()
        // Sends computation-scheduler work to the test clock, so auto-advance steps happen only
        // when time is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        launch(autoAdvance = true)
        waitUntil { currentPage() != null }

        // Four seconds is enough for one advance, from HEART to CAPITAL.
        time.advanceTimeBy(4, TimeUnit.SECONDS)
        waitUntil { currentPage()?.brand == Brand.CAPITAL }
        val now = SystemClock.uptimeMillis()
        // A lone ACTION_DOWN counts as a touch; the eight seconds that follow must not move the
        // pager.
        stationPager().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        time.advanceTimeBy(8, TimeUnit.SECONDS)
        ShadowLooper.idleMainLooper()

        assertEquals(Brand.CAPITAL, currentPage()?.brand)
        assertTrue(KoinJavaComponent.get(UserPreferences::class.java).userInteractedWithStationPicker.get())
    }

    @Test
    fun settingsItemOpensTheSettings() {
        launch()

        // clickMenuItem returns true when the item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.settings))

        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pageIsKeptAcrossRotation() {
        launch()
        waitUntil { currentPage() != null }
        // +2 from HEART lands on SMOOTH, by the page order checked in the first test.
        stationPager().setCurrentItem(stationPager().currentItem + 2, false)
        ShadowLooper.idleMainLooper()

        // recreate() destroys and rebuilds the activity with saved state, as on rotation.
        controller.recreate()
        waitUntil { currentPage() != null }

        assertEquals(Brand.SMOOTH, currentPage()!!.brand)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendForApp()
    }
}
