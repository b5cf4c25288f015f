/*
 * Runs the playback engine against an HTTP server on a free loopback port and records every state
 * it emits, then asserts on the sequence. The podcast tests use a fixed-length episode body to
 * check buffering, progress, seeking and a failing URL. The mood and My Radio tests register a
 * proxy stream model for their stream type. It logs each method the engine calls and plays its
 * track through the player it was attached to. The SessionRelay shadow replaces sendCustomAction
 * on transport controls, so a controller's custom actions go straight to the app's session
 * callback.
 */
package com.sylerio.guacamole.playback.service

import com.sylerio.guacamole.waitUntil
import android.content.Intent
import android.media.session.MediaController
import android.media.session.MediaSession
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import com.global.core.player.IStreamPlayer
import com.global.core.player.IStreamPlayerModel
import com.global.core.player.PlayerTrack
import com.global.guacamole.brand.Brand
import com.global.guacamole.data.playback.MetadataTrackDTO
import com.global.guacamole.data.playback.MetadataTrackDTO.MetadataTrackStatus.COMMITTED
import com.global.guacamole.data.playback.MetadataTrackDTO.MetadataTrackStatus.HAPPENING
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.PodcastModel
import com.global.guacamole.playback.streams.PodcastStreamModel
import com.global.guacamole.playback.streams.StreamStatus.State
import com.global.guacamole.playback.streams.StreamStatus.State.BUFFERING
import com.global.guacamole.playback.streams.StreamStatus.State.PAUSED
import com.global.guacamole.playback.streams.StreamStatus.State.PLAYING
import com.global.guacamole.playback.streams.StreamStatus.State.PRELOADING
import com.global.guacamole.playback.streams.StreamStatus.State.STOPPED
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import com.sun.net.httpserver.HttpServer
import com.sylerio.audioservice.client.MediaSessionConnection
import com.sylerio.audioservice.metadata.MetadataModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlaybackEngineTest.SessionRelay::class])
class PlaybackEngineTest {

    /** The stream URLs: a 3 s episode (48,000 bytes at 128 kbit/s), a mood stream's track list, and 404 elsewhere. */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The length is sent before the body. 48,000 bytes are 384,000 bits, which at 128,000
        // bit/s make the 3000 ms duration the progress pairs report.
        createContext("/episode.mp3") { it.sendResponseHeaders(200, 48_000); it.responseBody.use { body -> body.write(ByteArray(48_000)) } }
        createContext("/mood") {
            // Two tracks, one HAPPENING and one COMMITTED. The metadata test expects exactly this
            // pair back.
            val json = """[{"id":"t1","status":"HAPPENING"},{"id":"t2","status":"COMMITTED"}]""".toByteArray()
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(200, json.size.toLong())
            it.responseBody.use { body -> body.write(json) }
        }
        // Started while the instance is built, so each test has its own server on an OS-chosen
        // port. The After method stops it.
        start()
    }
    private val base = "http://localhost:${server.address.port}"

    private val multiplexer by lazy { getKoin().get<IStreamMultiplexer>() }
    private val streams by lazy { getKoin().get<IStreamObservable>() }
    /**
     * Both lists are appended to from engine callbacks and read by the tests in arrival order.
     */
    private val states = mutableListOf<State>()
    private val modelCalls = mutableListOf<String>()

    @Before
    fun recordStates() {
        // Subscribed before any play, so the first state emitted, STOPPED, is recorded.
        streams.onStreamStatusChanged().subscribe { states += it.state }
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun podcastBuffersThenPlaysAndItsPositionAdvances() {
        multiplexer.play(podcast("$base/episode.mp3"))
        awaitState(PLAYING)
        assertEquals(listOf(STOPPED, PRELOADING, BUFFERING, PLAYING), states)

        // One second of looper time is 1000 ms of the 3000 ms episode.
        shadowOf(Looper.getMainLooper()).idleFor(1, SECONDS)
        assertEquals(Pair(1000, 3000), progress())
    }

    @Test
    fun pauseResumeSeekAndStop() {
        multiplexer.play(podcast("$base/episode.mp3"))
        awaitState(PLAYING)
        multiplexer.pause()
        multiplexer.resume()
        // Seeking forward from near the start reads (3000, 3000): the position is capped at the
        // duration.
        multiplexer.seekForward()
        assertEquals(Pair(3000, 3000), progress())
        // Seeking back from 3000 stops at 0.
        multiplexer.seekBack()
        assertEquals(Pair(0, 3000), progress())
        multiplexer.stop()
        // Only the last four states are checked, since the earlier ones come from starting the
        // stream.
        assertEquals(listOf(PLAYING, PAUSED, PLAYING, STOPPED), states.takeLast(4))
    }

    @Test
    fun failingStreamUrlStops() {
        // The server answers 404 for this path, so after BUFFERING the engine goes back to
        // STOPPED.
        multiplexer.play(podcast("$base/missing.mp3"))
        awaitState(STOPPED)
        assertEquals(listOf(STOPPED, PRELOADING, BUFFERING, STOPPED), states)
    }

    @Test
    fun moodStreamTrackIdsReachMetadataAndPauseStops() {
        // Registered before playMood, so the engine builds this model for the mood stream. Its one
        // track points at the /mood context.
        getKoin().get<StreamModelProviders>().register(StreamType.MOOD) { recordingModel(PlayerTrack(Uri.parse("$base/mood"), "Chill")) }
        multiplexer.playMood("chill")
        awaitState(PLAYING)
        // The JSON served at /mood reaches the metadata model as DTOs, in order.
        val tracks = getKoin().get<MetadataModel>().getMetadataObservableRx1().toBlocking().first()
        assertEquals(listOf(MetadataTrackDTO("t1", HAPPENING), MetadataTrackDTO("t2", COMMITTED)), tracks)

        // For a mood stream, pause ends in STOPPED and the model is detached.
        multiplexer.pause()
        assertEquals(STOPPED, states.last())
        assertEquals(listOf("attach", "play", "detach"), modelCalls)
    }

    @Test
    fun mediaNextKeySkipsMyRadioOncePerPress() {
        // A model with no track: play is only recorded, so the test sees the engine's calls
        // without any audio.
        getKoin().get<StreamModelProviders>().register(StreamType.MYRADIO) { recordingModel(null) }
        multiplexer.play(MyRadioStreamIdentifier(Brand.CAPITAL))
        val context = RuntimeEnvironment.getApplication()
        // A full key press, down then up, is sent as two broadcasts to the app's own package. Only
        // one skip may result.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.packageName)
                .putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(action, KeyEvent.KEYCODE_MEDIA_NEXT)))
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("attach", "play", "skip"), modelCalls)
    }

    private fun podcast(url: String) =
        PodcastStreamModel(PodcastModel("ep1", "show1", null, "Episode", "Show", null, null, null, url, false))

    private fun progress() = getKoin().get<IStreamProgressObservable>().streamProgressObservable.blockingFirst()

    private fun awaitState(state: State) = waitUntil("state $state") { streams.onStreamStatusChanged().blockingFirst().state == state }

    /** A stream model that plays its one track, if any, and records what the engine asks of it. */
    private fun recordingModel(track: PlayerTrack?): IStreamPlayerModel {
        // Holds the player from the last attach. A play before any attach would go to
        // IStreamPlayer.EMPTY.
        var player = IStreamPlayer.EMPTY
        // The proxy answers every interface method. It logs the name, keeps the attached player,
        // and plays the track through it.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IStreamPlayerModel::class.java)) { _, method, args ->
            modelCalls += method.name
            when (method.name) {
                "attach" -> player = args[0] as IStreamPlayer
                "play" -> track?.let { player.play(it, args[0] as StreamIdentifier<*>) }
            }
            // Every method of the proxy returns null.
            null
        } as IStreamPlayerModel
    }

    /** Stands in for the system's session service, which hands a controller's custom action to the app's one session. */
    @Implements(MediaController.TransportControls::class)
    class SessionRelay {
        @Implementation
        fun sendCustomAction(action: String, args: Bundle?) {
            // Finds the session through the Koin graph and reads MediaSession's private callback
            // stub by reflection. It then calls onCustomAction on it as caller "system" with pid
            // and uid 0.
            val session = getKoin().get<MediaSessionConnection>().mediaSession.mediaSession as MediaSession
            val callbackStub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(session)
            callbackStub.javaClass.getMethod("onCustomAction", String::class.java, Int::class.java, Int::class.java, String::class.java, Bundle::class.java)
                .invoke(callbackStub, "system", 0, 0, action, args)
        }
    }
}
