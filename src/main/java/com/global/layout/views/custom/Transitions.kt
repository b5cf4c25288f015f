package com.global.layout.views.custom

import android.transition.Transition
import androidx.fragment.app.Fragment

/**
 * Runs [onEnd] once the fragment's shared-element enter transition has ended, or at once when it
 * has none.
 */
fun Fragment.setTransitionExitCallback(onEnd: () -> Unit) {
    val transition = sharedElementEnterTransition as? Transition ?: return onEnd()
    transition.addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) = onEnd()
        override fun onTransitionCancel(transition: Transition) = onEnd()
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit
        override fun onTransitionResume(transition: Transition) = Unit
    })
}
