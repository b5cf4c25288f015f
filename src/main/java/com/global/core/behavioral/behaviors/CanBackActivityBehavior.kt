package com.global.core.behavioral.behaviors

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.global.core.behavioral.activity.IActivityBehavior

/** The toolbar's up button acts as back. */
class CanBackActivityBehavior : IActivityBehavior {
    override fun onOptionsItemSelected(activity: AppCompatActivity, item: MenuItem): Boolean {
        if (item.itemId != android.R.id.home) return false
        activity.onBackPressed()
        return true
    }
}
