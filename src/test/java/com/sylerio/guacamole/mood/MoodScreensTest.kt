/*
 * Runs the mood screens under Robolectric against the class rule's backend. It covers the mood
 * grid reached from the station picker, a mood's station list, the playback screen, the playback
 * service notification and two failure paths. A SignInGate is installed before every test, and the
 * tests expect gated actions to wait until passed() is called. Stream state is sampled from
 * IStreamObservable's first emission. Most checks poll with waitUntil because the screens load
 * asynchronously.
 */
package com.sylerio.guacamole.mood

import com.sylerio.guacamole.BackendForApp
import com.sylerio.guacamole.waitUntil
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.global.core.analytics.AnalyticsLogger
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamStatus.State.PLAYING
import com.global.guacamole.playback.streams.StreamStatus.State.STOPPED
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier
import com.sylerio.audioservice.service.PlaybackService
import com.sylerio.guacamole.R
import com.sylerio.guacamole.analytics.InstallationIdProvider
import com.sylerio.guacamole.brand.main.views.StationPickerItemFragment
import com.sylerio.guacamole.injection.koin.BACKEND_URL_PROPERTY
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.mood.views.MoodPlaybackActivity
import com.sylerio.guacamole.mood.views.MoodSelectionFragment
import com.sylerio.guacamole.mood.views.MoodStationSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class MoodScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendForApp()
    }

    private lateinit var gate: SignInGate

    @Before
    fun installGate() {
        gate = SignInGate().install()
    }

    /**
     * blockingFirst takes the current status, so each call samples it once.
     */
    private fun status() = get(IStreamObservable::class.java).onStreamStatusChanged().blockingFirst()

    /**
     * Uses the same visible-page rule as the picker tests, but null-safe so waitUntil can poll
     * before the fragment exists.
     */
    private fun pickerPage(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragment_container)
        ?.childFragmentManager?.fragments?.filterIsInstance<StationPickerItemFragment>()?.firstOrNull { it.isMenuVisible && (it.view?.width ?: 0) > 0 }

    private fun playbackScreen(stationId: String, brand: Brand, liveLabel: String): MoodPlaybackActivity {
        // stationId is passed for both id arguments of bundleArguments.
        val intent = Intent().putExtras(MoodPlaybackActivity.bundleArguments(brand, stationId, stationId, liveLabel))
        return Robolectric.buildActivity(MoodPlaybackActivity::class.java, intent).setup().get()
    }

    @Test
    fun goToStationShowsTheMoodGridAndAMoodOpensBehindTheGate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("the station picker") { pickerPage(main) != null }
        pickerPage(main)!!.requireView().findViewById<View>(R.id.go_to_station).performClick()
        waitUntil("the moods") { texts(main).containsAll(listOf("CHILL", "WORKOUT", "FEEL GOOD")) }
        val grid = main.findViewById<RecyclerView>(R.id.mood_list)
        val spans = (grid.layoutManager as GridLayoutManager).spanSizeLookup
        // Position 0 spans two columns; positions 1 and 2 take one each.
        assertEquals("the double-cell mood has its own row", listOf(2, 1, 1), (0..2).map { spans.getSpanSize(it) })

        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Nothing starts until the gate is passed.
        assertNull(shadowOf(main).nextStartedActivity)
        gate.passed()
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(48, started.requestCode)
        assertEquals(MoodStationSelectionActivity::class.java.name, started.intent.component!!.className)
        assertEquals(141, started.intent.getIntExtra(MoodStationSelectionActivity.MOOD_ID_KEY, 0))
    }

    @Test
    fun moodStationListShowsTheMoodsStationsAndOpensPlayback() {
        val intent = Intent().putExtra(MoodStationSelectionActivity.MOOD_ID_KEY, 140)
            .putExtra(MoodStationSelectionActivity.MOOD_TITLE_KEY, "Chill")
        val screen = Robolectric.buildActivity(MoodStationSelectionActivity::class.java, intent).setup().get()
        waitUntil("the stations") { texts(screen).containsAll(listOf("Heart Chill", "Smooth Chill")) }
        // Stations of other moods must not appear.
        assertFalse(texts(screen).contains("Capital Workout"))
        assertEquals("Chill", screen.title)

        screen.findViewById<RecyclerView>(R.id.mood_station_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(47, started.requestCode)
        val extras = started.intent.extras!!
        // The extras are read by raw string keys, which pins the key names placed in the intent.
        assertEquals(Brand.SMOOTH, extras.getSerializable("brand"))
        assertEquals("1402", extras.getString("mood_station_id_key"))
        assertEquals("Smooth Chill", extras.getString("live_label_key"))
    }

    @Test
    fun playBehindTheGateStreamsTheStationAndShowsItsTracksThenStopStops() {
        // Installed before the screen opens, so it records every stream URL the player opens.
        val output = RecordingOutput.install()
        val screen = playbackScreen("1401", Brand.HEART, "Heart Chill live")
        waitUntil("the station's fallback") { texts(screen).containsAll(listOf("Feel-good chill from Heart", "On air now")) }

        screen.findViewById<View>(R.id.start_stream).performClick()
        // Before the gate passes, the click leaves the stream stopped.
        assertEquals(STOPPED, status().state)
        gate.passed()
        waitUntil("the mood stream playing") { status() == StreamStatus(MoodStreamIdentifier("1401"), PLAYING) }
        val installationId = get(InstallationIdProvider::class.java).installationId
        // Exactly one URL: the station stream with the installation id added as a query parameter.
        assertEquals(listOf("${backend.baseUrl()}streams/heart-chill?installation_id=$installationId"), output.urls())
        waitUntil("its tracks") { texts(screen.findViewById(R.id.track_list)).containsAll(listOf("Heart Chill live", "Golden Hour Glow", "The Lanterns")) }
        waitUntil("the tracks to come") { screen.upcomingTracks.map { it.title } == listOf("Paper Boats") }
        waitUntil("the play button hidden") { screen.findViewById<View>(R.id.start_stream).visibility != View.VISIBLE }

        val playbar = screen.supportFragmentManager.findFragmentByTag("playbar")!!.requireView()
        waitUntil("the playbar") { texts(playbar).containsAll(listOf("Feel-good chill from Heart", "Heart Chill")) }
        // The playbar's action button must stop the stream.
        playbar.findViewById<View>(R.id.playbar_action).performClick()
        waitUntil("stopped") { status().state == STOPPED }
    }

    @Test
    fun anotherStationsStreamLeavesThisStationsScreenAlone() {
        val screen = playbackScreen("1401", Brand.HEART, "Heart Chill live")
        waitUntil("the station's fallback") { texts(screen).contains("Feel-good chill from Heart") }

        get(IStreamMultiplexer::class.java).playMood("1402")
        // Started through the multiplexer rather than this screen's button.
        waitUntil("the other station playing") { status() == StreamStatus(MoodStreamIdentifier("1402"), PLAYING) }
        val playbar = screen.supportFragmentManager.findFragmentByTag("playbar")!!.requireView()
        waitUntil("the other station's playbar") { texts(playbar).contains("Slow River - Ada Moss") }

        // The playing stream is not this screen's station, so the track list keeps its fallback
        // rows and the play button stays visible.
        assertEquals(listOf("On air now", "Feel-good chill from Heart", ""), texts(screen.findViewById(R.id.track_list)))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.start_stream).visibility)
    }

    @Test
    fun thePlaybackServiceShowsTheMoodStreamsNotification() {
        // create() alone starts the service, enough for it to post its notification.
        Robolectric.buildService(PlaybackService::class.java).create()
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Gives the title, text and action titles of the only notification, or null when there are
        // none or several.
        fun shown() = notifications.allNotifications.singleOrNull()
            ?.let { listOf(it.extras.getString(Notification.EXTRA_TITLE), it.extras.getString(Notification.EXTRA_TEXT)) + it.actions.map { action -> action.title.toString() } }

        get(IStreamMultiplexer::class.java).playMood("1401")
        // While playing, the notification shows the track with Pause and Stop. After stop it shows
        // the fallback text with only Play.
        waitUntil("the track's notification") { shown() == listOf("Golden Hour Glow - The Lanterns", "Heart Chill", "Pause", "Stop") }
        get(IStreamMultiplexer::class.java).stop()
        waitUntil("the stopped notification") { shown() == listOf("Feel-good chill from Heart", "Heart Chill", "Play") }
    }

    @Test
    fun aStationWithoutSocialOrRadioShowsAndItsPlayFailsWithoutACrash() {
        val unhandled = CopyOnWriteArrayList<Throwable>()
        val logged = CopyOnWriteArrayList<Throwable>()
        // Replaces the analytics logger so logged exceptions can be collected.
        loadKoinModules(module(override = true) { single<AnalyticsLogger> { object : AnalyticsLogger() { override fun logException(throwable: Throwable) { logged += throwable } } } })
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught errors are collected instead of ending the run; the finally block restores the
        // old handler.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> unhandled += error }
        try {
            val screen = playbackScreen("1422", Brand.CAPITAL, "Capital Feel Good live")
            waitUntil("the station's fallback") { texts(screen).contains("Good vibes from Capital") }

            get(IStreamMultiplexer::class.java).playMood("1422")
            // Waits for either outcome, then requires that nothing went uncaught.
            waitUntil("the stream URL's failure") { logged.isNotEmpty() || unhandled.isNotEmpty() }
            assertEquals(emptyList<Throwable>(), unhandled)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun moodsThatCannotBeLoadedShowTheError() {
        // A closed local port makes every backend call fail to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        // setProperty returns the earlier value, which the finally block puts back.
        val previous = System.setProperty(BACKEND_URL_PROPERTY, "http://localhost:$closedPort/")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Opens the mood screen for CAPITAL directly, without going through the picker.
            main.showStationMainScreen(Brand.CAPITAL)
            waitUntil("the error") { main.supportFragmentManager.findFragmentById(R.id.fragment_container).let { it is MoodSelectionFragment && texts(it.requireView()).contains("No connection") } }
        } finally {
            System.setProperty(BACKEND_URL_PROPERTY, previous)
        }
    }
}
