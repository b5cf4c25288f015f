/*
 * Shows a single switch tied to a boolean stored in private shared preferences. The switch starts
 * from the stored value, and each toggle writes the new value back at once.
 */
package com.global.catchup.views.settings

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.global.guacamole.storage.PersistentBoolean
import com.google.android.material.switchmaterial.SwitchMaterial
import com.sylerio.guacamole.R

/** The catch-up settings: whether new catch-up episodes download by themselves. */
class CatchUpSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.catch_up_settings_activity)
        val autoDownloads = PersistentBoolean(getSharedPreferences("catch_up_settings", Context.MODE_PRIVATE), "auto_downloads")
        findViewById<SwitchMaterial>(R.id.catchup_autodownloads).apply {
            isChecked = autoDownloads.get()
            // The listener is attached only after isChecked is set, so setting the initial value
            // does not write back to storage.
            setOnCheckedChangeListener { _, on -> autoDownloads.set(on) }
        }
    }
}
