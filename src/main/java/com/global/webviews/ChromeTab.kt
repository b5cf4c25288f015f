package com.global.webviews

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.global.guacamole.brand.Brand

/** Opens web pages in the browser. */
object ChromeTab {

    @JvmStatic
    fun open(activity: AppCompatActivity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** A brand's legal page. */
    @JvmStatic
    fun openLegalLink(activity: AppCompatActivity, url: String, brand: Brand) = open(activity, url)
}
