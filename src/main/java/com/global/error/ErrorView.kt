package com.global.error

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.global.core.R

interface ErrorView {
    fun showNetworkError()
    fun showDataError()
    fun hideError()
}

/** An [ErrorView] that works on a view found later, e.g. in the host activity. */
interface IErrorViewDelegate : ErrorView {
    fun initErrorView(errorViewProvider: () -> View?)
}

/** Shows the error's title in a small error view (a TextView, or any view that is just shown). */
class CompactErrorViewDelegate : IErrorViewDelegate {

    private var errorViewProvider: () -> View? = { null }

    override fun initErrorView(errorViewProvider: () -> View?) {
        this.errorViewProvider = errorViewProvider
    }

    override fun showNetworkError() = show(R.string.error_network_title)

    override fun showDataError() = show(R.string.error_data_title)

    override fun hideError() {
        errorViewProvider()?.visibility = View.GONE
    }

    private fun show(@StringRes text: Int) {
        errorViewProvider()?.apply {
            (this as? TextView)?.setText(text)
            visibility = View.VISIBLE
        }
    }
}
