package com.global.core.download

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.global.core.R
import com.global.guacamole.download.DownloadState

/** Told when its download view leaves the screen, so the view's updates can stop. */
fun interface DownloadViewListener {
    fun onViewDetached()
}

/**
 * A download's controls: its icon (the child R.id.download_icon) shows what a click does, and a bar
 * the progress while it downloads.
 */
class DownloadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private var listener: DownloadViewListener? = null

    var progress: ProgressUpdate = ProgressUpdate(DownloadState.NONE, 0)
        set(value) {
            field = value
            val downloading = value.state == DownloadState.PENDING || value.state == DownloadState.RUNNING
            bar.progress = value.progress
            bar.visibility = if (downloading) VISIBLE else GONE
            findViewById<ImageView>(R.id.download_icon)?.setImageResource(
                when (value.state) {
                    DownloadState.NONE, DownloadState.PAUSED -> android.R.drawable.stat_sys_download
                    DownloadState.DONE -> android.R.drawable.ic_menu_delete
                    else -> android.R.drawable.ic_menu_close_clear_cancel
                })
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        bar.visibility = GONE
        addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    fun setDownloadViewListener(listener: DownloadViewListener) {
        this.listener = listener
    }

    override fun onDetachedFromWindow() {
        listener?.onViewDetached()
        listener = null
        super.onDetachedFromWindow()
    }
}
