/*
 * Routes pull-to-refresh gestures from whichever RefreshLayout is on screen into one shared
 * stream, and sends the loading flag back to it. Each RefreshLayout registers itself with the
 * handler it gets from Koin when attached and unregisters when detached.
 */
package com.global.core.view.refresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.java.KoinJavaComponent

/** The pull-to-refresh of the [RefreshLayout] on screen. */
class SwipeRefreshHandler : RefreshHandlable {

    private val requests = PublishSubject.create<Unit>()
    private var layout: SwipeRefreshLayout? = null

    override val observable: Observable<*> = requests

    fun attach(layout: SwipeRefreshLayout) {
        this.layout = layout
        layout.setOnRefreshListener { requests.onNext(Unit) }
    }

    fun detach(layout: SwipeRefreshLayout) {
        // Only the layout currently held is cleared, so when a new layout attaches before the old
        // one detaches, the old detach leaves the new one in place.
        if (this.layout === layout) this.layout = null
    }

    override fun setLoading(isLoading: Boolean) {
        layout?.isRefreshing = isLoading
    }
}

/** A SwipeRefreshLayout that reports through the app's [SwipeRefreshHandler] while on screen. */
class RefreshLayout(context: Context, attrs: AttributeSet?) : SwipeRefreshLayout(context, attrs) {

    private val handler by lazy { KoinJavaComponent.getKoin().get<SwipeRefreshHandler>() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler.attach(this)
    }

    override fun onDetachedFromWindow() {
        handler.detach(this)
        super.onDetachedFromWindow()
    }
}
