package com.global.catchup.views.expandedplaybar

import com.global.guacamole.mvi.MviCore
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.subjects.BehaviorSubject

/**
 * Registers one resolver per intent and the processors of every action. Brand and stream
 * identifier are read from the factory per event, not here.
 */
internal class CatchUpExpandedPlaybarMviCoreCreator(
    private val factory: CatchUpExpandedPlaybarMviCoreFactory
) : (MviCore) -> Unit {

    override fun invoke(core: MviCore) {
        val scope = CatchUpExpandedPlaybarCreateScope(factory)
        // True while the user drags the seek bar; progress ticks are ignored meanwhile.
        val seekBarChangedFromUser = BehaviorSubject.createDefault(false)
        val streamStatus = factory.catchUpInteractor.onStreamStatusChanged().filter(StreamStateFilter(scope))
        val streamState = streamStatus.map(StreamStateMapper)

        core.intents(
            InitialIntentRegistration(core),
            ConnectivityChangedRegistrar(core),
            PlayClickedRegistrar(core),
            HeaderClickedRegistrar(core),
            SeekForwardIntentRegistrar(core),
            SeekBackwardRegistrar(core),
            SeekChangedIntentRegistrar(core),
            SeekCompleteRegistrar(core)
        )
        core.actions(
            processor(CatchUpExpandedPlaybarForwardStream(scope)),
            processor(CatchUpExpandedPlaybarBackwardStream(factory)),
            processor(CatchUpExpandedPlaybarProgressStream(factory, seekBarChangedFromUser)),
            processor(GetMetadataHandler(scope, streamState)),
            processor(StreamStateMetadataHandler(scope, streamStatus)),
            processor(MetadataHandler(scope)),
            processor(CloseStreamHandler(scope)),
            CatchUpExpandedPlaybarConnectivityChangedProcessor(ConnectivityChangedHandler(scope)),
            CatchUpExpandedPlaybarPlayProcessor(PlayHandler(scope)),
            processor(SeekForwardHandler(scope)),
            processor(SeekBackwardHandler(scope)),
            processor(SeekCompleteHandler(scope, seekBarChangedFromUser)),
            processor(SeekChangedReducer),
            processor(SeekChangedTimeReducer(seekBarChangedFromUser)),
            processor(HeaderClickReducer)
        )
    }

    /** Only actions of type [A] reach [handler]; a newer one cancels the previous one's stream. */
    private inline fun <reified A : CatchUpExpandedPlaybarAction, R> processor(
        noinline handler: (A) -> ObservableSource<R>
    ): (Observable<CatchUpExpandedPlaybarAction>) -> Observable<R> =
        { actions -> actions.ofType(A::class.java).switchMap(handler) }
}
