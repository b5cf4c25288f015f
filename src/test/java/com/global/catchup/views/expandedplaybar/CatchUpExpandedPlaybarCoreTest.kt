/*
 * Wires the catch-up expanded playbar's MVI core to fake stream statuses, progress, metadata and a
 * multiplexer that records its calls, then drives it with intents and checks the rendered states.
 * Trampoline schedulers make each emission render synchronously, so every assertion sees the state
 * left by the lines before it. Each test starts with the episode PLAYING and the view attached.
 */
package com.global.catchup.views.expandedplaybar

import com.global.catchup.CatchUpAnalytics
import com.global.catchup.api.CatchUpInteractor
import com.global.catchup.views.expandedplaybar.CatchUpExpandedPlaybarIntent.*
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.brand.Brand
import com.global.guacamole.mvi.BaseMviPresenter
import com.global.guacamole.mvi.MviView
import com.global.guacamole.playback.IStreamProgressObservable
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata
import com.global.guacamole.playback.service.IStreamObservable
import com.global.guacamole.playback.streams.CatchUpStreamModel
import com.global.guacamole.playback.streams.IStreamMultiplexer
import com.global.guacamole.playback.streams.StreamStatus
import com.global.guacamole.playback.streams.StreamStatus.State.*
import com.global.guacamole.playback.streams.StreamType
import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CatchUpExpandedPlaybarCoreTest {

    /**
     * The factory gets this same identifier, so statuses about it count as the screen's own
     * stream.
     */
    private val episode: StreamIdentifier<CatchUpStreamModel> =
        GenericStreamIdentifier(StreamType.CATCH_UP, CatchUpStreamModel(CatchUpStreamModel.Episode("ep-1", Brand.CAPITAL)))
    /**
     * A BehaviorSubject, so the presenter receives PLAYING as soon as it subscribes.
     */
    private val statuses = BehaviorSubject.createDefault(StreamStatus(episode, PLAYING))
    /**
     * A PublishSubject: no progress is rendered until a test emits some.
     */
    private val progress = PublishSubject.create<Pair<Int, Int>>()
    private val metadata = LegacyPlaybarMetadata("Drivetime", "Capital", "", null)
    /**
     * Each entry is a method name, followed by its arguments in parentheses when there are any,
     * for example "seekTo(30000)".
     */
    private val calls = mutableListOf<String>()
    private val intents = PublishSubject.create<CatchUpExpandedPlaybarIntent>()
    private val rendered = mutableListOf<CatchUpExpandedPlaybarState>()
    /**
     * This is the newest rendered state, and it throws if nothing has been rendered yet.
     */
    private val state get() = rendered.last()

    private interface View : MviView<CatchUpExpandedPlaybarIntent, CatchUpExpandedPlaybarState>

    @Before
    fun attach() {
        val streamObservable = object : IStreamObservable {
            override fun onStreamStatusChanged(): Observable<StreamStatus> = statuses
            override fun onStreamStatusChangedRx1(): rx.Observable<StreamStatus> = rx.Observable.never()
        }
        // A dynamic proxy implements IStreamMultiplexer by recording every call and returning
        // null.
        val multiplexer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IStreamMultiplexer::class.java)) { _, method, args ->
            calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
            null
        } as IStreamMultiplexer
        val interactor = CatchUpInteractor(streamObservable, multiplexer, IStreamProgressObservable { progress }, Observable.just(metadata))
        // Trampoline schedulers run the work on the calling thread.
        val factory = CatchUpExpandedPlaybarMviCoreFactory({ Brand.CAPITAL }, { episode }, interactor, CatchUpAnalytics(),
            SchedulersProvider(Schedulers.trampoline(), Schedulers.trampoline()))
        val presenter = object : BaseMviPresenter<View, CatchUpExpandedPlaybarState, CatchUpExpandedPlaybarIntent, CatchUpExpandedPlaybarAction>(
            initialViewModel = CatchUpExpandedPlaybarState.EMPTY_STATE,
            initialIntent = InitialIntent,
            factory = factory.create()) {}
        // Attaching subscribes to the intents and starts from InitialIntent.
        presenter.onAttach(object : View {
            override fun getIntentObservable(): Observable<CatchUpExpandedPlaybarIntent> = intents
            override fun render(state: CatchUpExpandedPlaybarState) { rendered += state }
        })
    }

    @Test
    fun initialIntentRendersMetadataPlaybackAndProgress() {
        progress.onNext(Pair(4000, 60000))
        assertEquals(metadata, state.playbarMetadata)
        // The stream is PLAYING, so the action offered is pause.
        assertEquals(PAUSED, state.playbackAction)
        assertEquals(Pair(4000, 60000), Pair(state.progress, state.duration))
        assertTrue(state.forwardEnabled && state.backwardEnabled)

        statuses.onNext(StreamStatus(episode, BUFFERING))
        assertTrue(state.buffering)
    }

    @Test
    fun playClickResumesPlaysOrPausesByStreamState() {
        // Expected mapping: PAUSED gives resume, STOPPED gives play of the episode, and PLAYING
        // gives pause.
        for (s in listOf(PAUSED, STOPPED, PLAYING)) {
            statuses.onNext(StreamStatus(episode, s))
            intents.onNext(PlayClicked)
        }
        assertEquals(listOf("resume", "play($episode)", "pause"), calls)
    }

    @Test
    fun seekButtonsReachThePlayer() {
        intents.onNext(SeekForward)
        intents.onNext(SeekBackward)
        assertEquals(listOf("seekForward", "seekBack"), calls)
    }

    @Test
    fun progressTicksWaitWhileTheUserDragsThenSeekCompleteSeeks() {
        // While the drag is in progress (last argument true), a 2000 ms tick doesn't replace the
        // dragged 30000. The time text shows 30 s of 60 s as "0:30 / 1:00".
        intents.onNext(SeekChanged(30000, 60000, true))
        progress.onNext(Pair(2000, 60000))
        assertEquals(30000, state.progress)
        assertEquals("0:30 / 1:00", state.time)

        // Completing the seek sends seekTo(30000) and lets progress ticks through again, as the
        // 31000 tick shows.
        intents.onNext(SeekComplete(30000))
        assertEquals(listOf("seekTo(30000)"), calls)
        progress.onNext(Pair(31000, 60000))
        assertEquals(31000, state.progress)
    }

    @Test
    fun statusOfAnotherStreamTypeCloses() {
        // A status about a podcast stream makes the screen ask to close.
        statuses.onNext(StreamStatus(GenericStreamIdentifier(StreamType.PODCAST, "p-1"), PLAYING))
        assertTrue(state.shouldCloseScreen)
    }

    @Test
    fun lostConnectivitySetsTheError() {
        // Losing connectivity must leave an error in the state.
        intents.onNext(ConnectivityChanged(false))
        assertTrue(state.error != null)
    }
}
