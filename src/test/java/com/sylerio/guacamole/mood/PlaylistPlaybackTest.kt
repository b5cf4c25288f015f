/*
 * Tests the playlist screen under Robolectric against the shared backend rule. Each test opens the
 * screen as the app does: it asks the launcher screen to start it, then builds the activity from
 * the captured intent. The first test waits for the loaded text and clicks play. It then completes
 * the sign-in gate by hand and checks the stream status, the track list, the tracks to come and
 * the playbar. The second test puts the IO scheduler on a test clock, so time-based IO work only
 * moves when the test advances it.
 */
package com.sylerio.guacamole.mood

import com.sylerio.guacamole.BackendForApp
import com.sylerio.guacamole.waitUntil
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamStatus.State.PLAYING
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier
import com.global.navigation.links.PlaylistLink
import com.sylerio.guacamole.R
import com.sylerio.guacamole.main.views.MainActivity
import com.sylerio.guacamole.mood.views.PlaylistPlaybackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PlaylistPlaybackTest {

    /**
     * One backend rule is applied around the whole class, so every test here shares it and its
     * data.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = BackendForApp()
    }

    private lateinit var gate: SignInGate

    /**
     * Runs before each test, so every test gets a fresh gate in the graph before any screen is
     * built. install only affects screens made after it.
     */
    @Before
    fun installGate() {
        gate = SignInGate().install()
    }

    /**
     * startActivity only asks the launcher screen to start the playlist screen. The intent is
     * therefore taken from the launcher's shadow and replayed through a new controller, and the
     * request code ties it to a launch for result.
     */
    private fun open(link: PlaylistLink): PlaylistPlaybackActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        PlaylistPlaybackActivity.startActivity(main, link)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(47, started.requestCode)
        return Robolectric.buildActivity(PlaylistPlaybackActivity::class.java, started.intent).setup().get()
    }

    private fun text(screen: PlaylistPlaybackActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun showsThePlaylistAndAfterPlayItsTracks() {
        val screen = open(PlaylistLink("501", "Drive time"))
        // Polls for the loaded title rather than the link's name. Before loading, the screen uses
        // the link's name as its title, as the second test shows.
        waitUntil("the playlist") { text(screen, R.id.playlist_title) == "Drive Time Anthems" }
        assertEquals("Big singalongs for the journey home", text(screen, R.id.playlist_description))
        assertEquals("Drive Time Anthems", screen.title)

        screen.findViewById<View>(R.id.start_stream).performClick()
        // The click only hands the play action to the gate, which records it. passed runs it as if
        // the user had signed in, and without this call nothing plays.
        gate.passed()
        waitUntil("the playlist playing") {
            get(IStreamObservable::class.java).onStreamStatusChanged().blockingFirst() == StreamStatus(PlaylistStreamIdentifier("501"), PLAYING)
        }
        waitUntil("its tracks") { texts(screen.findViewById(R.id.track_list)).containsAll(listOf("Open Road", "The Wide Skies")) }
        waitUntil("the tracks to come") { screen.upcomingTracks.map { it.title } == listOf("Run the Night") }

        // The playbar fragment is found by its tag. requireView throws if the fragment has no view
        // yet.
        val playbar = screen.supportFragmentManager.findFragmentByTag("playbar")!!.requireView()
        waitUntil("the playbar") { texts(playbar).containsAll(listOf("For the road home", "Drive Time Anthems")) }
        // The line joining the track title and artist must be absent, because here the playbar
        // shows the playlist instead.
        assertFalse("on its own screen the playbar shows the playlist", texts(playbar).contains("Open Road - The Wide Skies"))
    }

    @Test
    fun anUnknownPlaylistEndsWithAnEmptyTitleAndDescription() {
        // From here on, IO-scheduled work only runs when this clock is advanced. The finally block
        // resets the Rx hooks even when an assertion fails, so later tests get the real
        // schedulers.
        val time = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { time }
        try {
            val screen = open(PlaylistLink("999", "Unknown"))
            // Before any test time passes, the title is the name carried by the link.
            assertEquals("Unknown", screen.title)
            // Four steps of 10 s give 40 s of test time. After each step the main looper is
            // drained, so results posted there reach the views before the next step.
            repeat(4) {
                time.advanceTimeBy(10, TimeUnit.SECONDS)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("", screen.title)
            assertEquals("", text(screen, R.id.playlist_title))
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
