/*
 * On attach, subscribes to the connectivity changes, moves them to the main scheduler and passes
 * each one to the view. It keeps a single subscription, which detach disposes.
 */
package com.global.guacamole.playback

import com.global.core.ConnectivityManagerWrapper
import com.global.core.injection.SchedulersProvider
import com.global.guacamole.mvp.IPresenter
import io.reactivex.disposables.Disposable

/** Tells an attached playbar whether the device is connected: now, then at each change. */
class ConnectivityPlaybarPresenter(
    private val connectivity: ConnectivityManagerWrapper,
    private val schedulers: SchedulersProvider
) : IPresenter<IConnectivityView> {

    private var subscription: Disposable? = null

    override fun onAttach(view: IConnectivityView) {
        // The view is called on the main scheduler whatever thread emits the change.
        subscription = connectivity.connectivityChanges()
            .observeOn(schedulers.main)
            .subscribe(view::setConnectivity)
    }

    override fun onDetach(view: IConnectivityView) {
        // Stops further connectivity updates reaching the detached view.
        subscription?.dispose()
        subscription = null
    }
}
