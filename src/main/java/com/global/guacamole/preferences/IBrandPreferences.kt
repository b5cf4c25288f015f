/*
 * Gives each brand its own HD audio switch, stored in the private brand_settings preferences under
 * a key built from the brand's name.
 */
package com.global.guacamole.preferences

import android.content.Context
import com.global.guacamole.brand.Brand
import com.global.guacamole.storage.InterProcessPersistentBoolean

/** Settings kept per brand. */
interface IBrandPreferences {
    fun getHdAudioEnabled(brand: Brand): InterProcessPersistentBoolean
}

class BrandPreferences(context: Context) : IBrandPreferences {
    private val prefs = context.getSharedPreferences("brand_settings", Context.MODE_PRIVATE)

    /**
     * Each call makes a new wrapper; all wrappers for one brand share that brand's key.
     */
    override fun getHdAudioEnabled(brand: Brand) = InterProcessPersistentBoolean(prefs, "hd_audio_${brand.name}")
}
