package com.global.guacamole.mvi

import com.global.guacamole.mvp.IPresenter
import io.reactivex.disposables.Disposable

/**
 * While attached, feeds the view's intents, led by [initialIntent], through a core built by
 * [factory] and renders each state. A later attach goes on from the last state rendered.
 */
abstract class BaseMviPresenter<V : MviView<I, S>, S : MviState, I : MviIntent, A : MviAction>(
    initialViewModel: S,
    private val initialIntent: I,
    private val factory: (MviCore) -> Unit
) : IPresenter<V> {

    private var state: S = initialViewModel
    private var disposable: Disposable? = null

    override fun onAttach(view: V) {
        val core = MviCore().also(factory)
        disposable = core.states(view.getIntentObservable().startWith(initialIntent), state)
            .subscribe {
                state = it
                view.render(it)
            }
    }

    override fun onDetach(view: V) {
        disposable?.dispose()
        disposable = null
    }
}
