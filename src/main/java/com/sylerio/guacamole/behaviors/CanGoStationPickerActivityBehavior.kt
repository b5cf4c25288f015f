package com.sylerio.guacamole.behaviors

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.main.views.MainActivity

/**
 * Back from a screen that is the first of its task (e.g. opened from a notification) goes to the
 * station picker, told the brand and section it came from, instead of leaving the app.
 */
class CanGoStationPickerActivityBehavior(
    private val brand: Brand?,
    private val section: Section
) : IActivityBehavior {

    constructor(section: Section) : this(null, section)

    override fun onBackPressed(activity: AppCompatActivity): Boolean {
        if (!activity.isTaskRoot) return false
        activity.startActivity(
            Intent(activity, MainActivity::class.java)
                .putExtra(EXTRA_BRAND, brand)
                .putExtra(EXTRA_SECTION, section)
        )
        activity.finish()
        return true
    }

    companion object {
        const val EXTRA_BRAND = "brand"
        const val EXTRA_SECTION = "section"
    }
}
