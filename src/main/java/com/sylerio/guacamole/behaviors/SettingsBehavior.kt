/*
 * Inflates R.menu.settings into the activity's menu unless an item with itemId is already there,
 * and handles only selections of that id.
 */
package com.sylerio.guacamole.behaviors

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.behaviors.SettingsFragmentBehavior
import com.sylerio.guacamole.R

/** Adds the settings item to an activity's menu; a click opens the settings screen. */
class SettingsBehavior(@IdRes private val itemId: Int) : IActivityBehavior {

    override fun onCreateOptionsMenu(activity: AppCompatActivity, menu: Menu): Boolean {
        // Prevents a second inflation when the options menu is created again, which would add a
        // duplicate item.
        if (menu.findItem(itemId) == null) {
            activity.menuInflater.inflate(R.menu.settings, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(activity: AppCompatActivity, item: MenuItem): Boolean {
        if (item.itemId != itemId) {
            // Returning false leaves any other item unhandled here.
            return false
        }
        activity.startActivity(Intent(activity, SettingsFragmentBehavior.settingsScreen()))
        return true
    }
}
