/*
 * Fades the spinner in and out over FADE_MILLIS, cancelling any running fade first so that show
 * and hide calls can interleave.
 */
package com.global.ui_components.progressbar

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A spinner that fades in and out. */
class LoadingProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyle
) : ProgressBar(context, attrs, defStyleAttr) {

    fun animateShow() {
        animate().cancel()
        if (visibility != VISIBLE) {
            // A hidden bar starts from transparent so that it fades in; a visible one carries on
            // from its current alpha.
            alpha = 0f
            visibility = VISIBLE
        }
        animate().alpha(1f).setDuration(FADE_MILLIS)
    }

    fun animateHide() {
        animate().cancel()
        if (visibility != VISIBLE) return
        animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction { visibility = GONE }
    }

    private companion object {
        const val FADE_MILLIS = 200L
    }
}
