package com.global.core.behavioral.lifecycle.behaviors

import androidx.appcompat.app.AppCompatActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.global.core.behavioral.fragment.IFragmentBehavior
import com.global.guacamole.mvp.IPresenter
import javax.inject.Provider

/**
 * Attaches the view to its presenter while the activity or fragment is started. The provider is
 * read at start, so a presenter injected in onCreate is found.
 */
class PresenterBehavior<V>(
    private val view: V,
    private val presenterProvider: Provider<out IPresenter<in V>>
) : IActivityBehavior, IFragmentBehavior {

    constructor(view: V, presenter: IPresenter<in V>) : this(view, Provider { presenter })

    private var attached: IPresenter<in V>? = null

    private fun attach() {
        if (attached == null) {
            attached = presenterProvider.get().also { it.onAttach(view) }
        }
    }

    private fun detach() {
        attached?.onDetach(view)
        attached = null
    }

    override fun onStart(activity: AppCompatActivity) = attach()

    override fun onStop(activity: AppCompatActivity) = detach()

    override fun onStart(fragment: IBehaviorFragment) = attach()

    override fun onStop(fragment: IBehaviorFragment) = detach()
}
