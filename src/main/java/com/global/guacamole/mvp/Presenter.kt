/*
 * Keeps each subscription made through subscribeUntilDetached in one CompositeDisposable and
 * disposes them together on detach.
 */
package com.global.guacamole.mvp

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/** A presenter whose subscriptions last from attach until detach. */
abstract class Presenter<V : IView> : IPresenter<V> {

    private val disposables = CompositeDisposable()

    override fun onDetach(view: V) {
        // Uses clear rather than dispose, so the same presenter can subscribe again after a later
        // attach.
        disposables.clear()
    }

    protected fun <T> Observable<T>.subscribeUntilDetached(onNext: (T) -> Unit) {
        disposables.add(subscribe(onNext))
    }
}
