package com.global.core.behavioral.behaviors

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.guacamole.messages.IMessageBus
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/** While the activity is started, shows the bus's messages as snackbars in the given container. */
class MessageBehavior(
    private val messageBus: () -> IMessageBus,
    @IdRes private val containerId: Int
) : IActivityBehavior {

    private var subscription: Disposable? = null

    override fun onStart(activity: AppCompatActivity) {
        subscription = messageBus().messages
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { message ->
                activity.findViewById<android.view.View>(containerId)?.let {
                    Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
                }
            }
    }

    override fun onStop(activity: AppCompatActivity) {
        subscription?.dispose()
        subscription = null
    }
}
