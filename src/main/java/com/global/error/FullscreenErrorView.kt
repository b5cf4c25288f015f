/*
 * Builds in code a centred vertical stack of a large title over a description, hidden at first.
 * show sets both texts from resources and reveals the stack; hide collapses it.
 */
package com.global.error

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat

/** A whole-screen error: a title over a description, hidden until shown. */
class FullscreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = TextView(context).also {
        TextViewCompat.setTextAppearance(it, android.R.style.TextAppearance_Large)
        it.gravity = Gravity.CENTER
    }
    private val description = TextView(context).also { it.gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(title)
        addView(description)
        // GONE rather than INVISIBLE, so the hidden error takes no space in its parent.
        visibility = GONE
    }

    /**
     * Both arguments must be string resource ids; setText with an int looks the id up and throws
     * if it does not exist.
     */
    fun show(@StringRes titleRes: Int, @StringRes descriptionRes: Int) {
        title.setText(titleRes)
        description.setText(descriptionRes)
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
