/*
 * Each test starts one kind of stream through the multiplexer and opens its expanded playbar by
 * clicking the mini playbar on a newly built launcher screen. It then checks what the screen
 * shows, how its controls change the engine, and, for the catch-up, podcast and My Radio screens,
 * that they finish when playback leaves their stream. Rx IO and main-thread work runs on the
 * trampoline in every test. Because of this, a click followed by draining the main looper leaves
 * both engine and views settled. Engine state and progress are read with blockingFirst from the
 * engine's observables, so the screens are checked against what the engine itself reports.
 */
package com.sylerio.guacamole.playback.playbar

import com.sylerio.guacamole.waitUntil
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.global.catchup.views.expandedplaybar.CatchUpExpandedPlaybarActivity
import com.global.corecontracts.ITracklistObservableFactory
import com.global.guacamole.brand.Brand
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.storage.UserPreferences
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus.State
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier
import com.global.guacamole.playback.tracks.models.Tracklist
import com.global.myradio.views.MyRadioExpandedPlaybarActivity
import com.global.podcasts.views.expandedplaybar.ExpandedPlaybarActivity
import com.sylerio.guacamole.BackendForApp
import com.sylerio.guacamole.R
import com.sylerio.guacamole.main.views.MainActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit.SECONDS

/** The three expanded playbars, opened from the mini playbar, over the engine and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ExpandedPlaybarsTest {

    /**
     * Both are resolved lazily, so the Koin graph is only read when a test first uses them.
     */
    private val multiplexer by lazy { getKoin().get<IStreamMultiplexer>() }
    private val streams by lazy { getKoin().get<IStreamObservable>() }
    /**
     * Read when the test instance is made, while the class rule is in force. The paths below are
     * appended directly to it, so the base is taken to end with a slash.
     */
    private val base = backend.baseUrl()

    /** Rx work runs where it is asked for, so each screen is up to date when an action returns. */
    @Before
    fun runRxInPlace() {
        // Both handlers are set before a test builds any screen or stream, so all scheduling in
        // the test goes through them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetRx() {
        // Resets the Rx hooks after each test, so other test classes get the real schedulers back.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun catchUpShowsItsEpisodeFollowsProgressAndControlsTheEngine() {
        multiplexer.play(CatchUpStreamModel(CatchUpStreamModel.Episode("cu1", Brand.CAPITAL, "${base}media/catchup-cu1.mp3",
            "Capital Breakfast", "${base}images/shows/capital-breakfast.png")))
        awaitState(State.PLAYING)
        val screen = openCurrentStream<CatchUpExpandedPlaybarActivity>()
        assertEquals("Capital catch up", screen.text(R.id.header))
        assertEquals("Capital Breakfast", screen.text(R.id.title_label))
        assertEquals("Capital", screen.text(R.id.subtitle_label))

        // Two seconds of main-looper time move playback on. The seek bar counts milliseconds, so 2
        // s into the 60 s episode gives a progress in 2000..2999, a max of 60000, and the label
        // "0:02 / 1:00".
        shadowOf(Looper.getMainLooper()).idleFor(2, SECONDS)
        val seekBar = screen.findViewById<SeekBar>(R.id.seek_bar)
        // The bar must agree with the engine's own (position, duration) pair.
        assertEquals(progress(), Pair(seekBar.progress, seekBar.max))
        assertTrue(seekBar.progress in 2000..2999 && seekBar.max == 60000)
        assertEquals("0:02 / 1:00", screen.text(R.id.time))

        // After seek_forward the position is at least 32000 ms, that is, at least 30 s past the 2
        // s mark.
        screen.click(R.id.seek_forward)
        assertEquals(seekBar.progress, progress().first)
        assertTrue(seekBar.progress >= 32000)
        // The playback layout toggles play and pause, so one click on a playing stream pauses it.
        screen.click(R.id.playback_layout)
        assertEquals(State.PAUSED, state())

        // Moving the engine to live radio must finish the catch-up screen.
        multiplexer.playLive(Brand.CAPITAL)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun podcastShowsItsEpisodeAndSeeksWhereTheUserLetsGo() {
        multiplexer.play(PodcastStreamModel(PodcastModel("p1e1", "p1", "Guacamole Radio", "Episode 1: Hello", "The Morning Chat",
            "01/03/2024", "Friday 1 March 2024", "${base}images/podcasts/p1e1.png", "${base}media/p1e1.mp3", false)))
        awaitState(State.PLAYING)
        val screen = openCurrentStream<ExpandedPlaybarActivity>()
        assertEquals("Episode 1: Hello", screen.text(R.id.title_label))
        assertEquals("The Morning Chat", screen.text(R.id.subtitle_label))
        assertEquals("Friday 1 March 2024", screen.text(R.id.details_label))

        screen.click(R.id.playback_layout)
        assertEquals(State.PAUSED, state())
        screen.click(R.id.playback_layout)
        assertEquals(State.PLAYING, state())

        val seekBar = screen.findViewById<SeekBar>(R.id.seek_bar)
        // The drag is replayed through the listener the screen installed. While tracking, a
        // user-set progress of 200 leaves the engine below 200, and the bar still holds 200 after
        // a pause. Only releasing the thumb seeks the engine to 200.
        val drag = shadowOf(seekBar).onSeekBarChangeListener
        drag.onStartTrackingTouch(seekBar)
        seekBar.progress = 200
        drag.onProgressChanged(seekBar, 200, true)
        multiplexer.pause()
        assertTrue(progress().first < 200)
        assertEquals(200, seekBar.progress)
        drag.onStopTrackingTouch(seekBar)
        assertEquals(200, progress().first)

        // Tapping the header closes the screen. A second screen is then opened for the same stream
        // to check that a stream change also finishes it.
        screen.click(R.id.header_view)
        assertTrue(screen.isFinishing)
        val another = openCurrentStream<ExpandedPlaybarActivity>()
        multiplexer.playLive(Brand.CAPITAL)
        assertTrue(another.isFinishing)
    }

    @Test
    fun myRadioShowsTheTrackSkipsItAndGoesBackToLive() {
        multiplexer.play(MyRadioStreamIdentifier(Brand.CAPITAL))
        awaitState(State.PLAYING)
        val screen = openCurrentStream<MyRadioExpandedPlaybarActivity>()
        assertEquals("Capital My Radio", screen.text(R.id.header))
        // Title and subtitle are compared as a pair, so one failure shows both.
        assertEquals("Run the Night" to "Neon Parade", screen.text(R.id.show_title) to screen.text(R.id.show_subtitle))
        assertTrue(screen.findViewById<View>(R.id.skip_forward).isEnabled)

        screen.click(R.id.playback_layout)
        assertEquals(State.PAUSED, state())

        // A skip brings playback back to PLAYING on the next track, and afterwards the skip button
        // is disabled.
        screen.click(R.id.skip_forward)
        awaitState(State.PLAYING)
        assertEquals("Open Road" to "The Wide Skies", screen.text(R.id.show_title) to screen.text(R.id.show_subtitle))
        assertFalse(screen.findViewById<View>(R.id.skip_forward).isEnabled)

        // back_to_live moves the engine to a live stream and finishes this screen.
        screen.click(R.id.back_to_live)
        assertEquals(StreamType.LIVE, streams.onStreamStatusChanged().blockingFirst().streamIdentifier.streamType)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun offlineScreensShowTheNetworkTitleUntilConnectedAgain() {
        // The active network is saved here so it can be restored later. Clearing it makes the
        // catch-up screen open with no connection.
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        @Suppress("DEPRECATION")
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // This episode is built without a show image.
        multiplexer.play(CatchUpStreamModel(CatchUpStreamModel.Episode("cu1", Brand.CAPITAL, "${base}media/catchup-cu1.mp3", "Capital Breakfast")))
        awaitState(State.PLAYING)
        val catchUp = openCurrentStream<CatchUpExpandedPlaybarActivity>()
        assertEquals("No connection", catchUp.text(R.id.title_label))
        // Restoring the network is only noticed once the connectivity broadcast is sent and the
        // main looper has delivered it.
        connectivity.setActiveNetworkInfo(network)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Capital Breakfast", catchUp.text(R.id.title_label))
        // Offline again, so the podcast screen opened next should show the no-connection title
        // too.
        connectivity.setActiveNetworkInfo(null)

        multiplexer.play(PodcastStreamModel(PodcastModel("p1e2", "p1", null, "Episode 2: Again", "The Morning Chat",
            null, null, null, "${base}media/p1e2.mp3", false)))
        awaitState(State.PLAYING)
        assertEquals("No connection", openCurrentStream<ExpandedPlaybarActivity>().text(R.id.title_label))
    }

    @Test
    fun tracklistFactoryGivesTheLiveAndMyRadioTracklists() {
        val factory = getKoin().get<ITracklistObservableFactory>()
        multiplexer.playLive(Brand.CAPITAL)
        awaitState(State.PLAYING)
        // The live tracklist gives the current track followed by the single track to come.
        assertEquals(listOf("Run the Night", "Open Road"), titles(factory.getLiveRadioTracklistObservable(Brand.CAPITAL).tracklist.toBlocking().first()))

        // The My Radio list is read after the main looper is drained, and holds one more track
        // than the live list.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Run the Night", "Open Road", "Golden Hour Glow"),
            titles(factory.getMyRadioTracklistObservable(Brand.CAPITAL).tracklist.toBlocking().first()))
    }

    /**
     * Flattens a tracklist to titles, with the current track first.
     */
    private fun titles(tracklist: Tracklist) = listOf(tracklist.currentTrack.title) + tracklist.upcomingTracks.map { it.title }

    /** Clicks the current stream's mini playbar on the launcher screen and opens what it starts. */
    private inline fun <reified T : Activity> openCurrentStream(): T {
        // Stored before the launcher screen is built, so that screen starts with the flag already
        // set.
        getKoin().get<UserPreferences>().userInteractedWithStationPicker.put(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.click(R.id.playbar)
        val intent = shadowOf(main).nextStartedActivity
        // The started intent must target the expected screen. Building T from that intent then
        // runs the screen's own lifecycle.
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Drains the main looper after the click, so posted work has run before the caller asserts.
     */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun state() = streams.onStreamStatusChanged().blockingFirst().state

    private fun progress() = getKoin().get<IStreamProgressObservable>().streamProgressObservable.blockingFirst()

    /**
     * Polls because playback is not yet settled when a play call returns.
     */
    private fun awaitState(state: State) = waitUntil("state $state") { state() == state }

    companion object {
        /**
         * One backend rule wraps the whole class; base is read from it.
         */
        @get:ClassRule
        @JvmStatic
        val backend = BackendForApp()
    }
}
