package com.global.core.utils.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.global.core.view.universalimageview.UniversalImageView

/** Shows the image at this address the way [UniversalImageView] does (nothing is fetched). */
fun ImageView.load(url: String?) {
    if (this is UniversalImageView) setUrl(url) else setImageDrawable(UniversalImageView.placeholder(context, url))
}

/** Sets the text, and hides the view when there is none. */
fun setTextOrHide(textView: TextView, text: String?) {
    textView.text = text
    textView.visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
}
