/*
 * Writes catch-up seek events to Logcat with brand details. Each public method picks an event
 * name. log then puts the brand into a Bundle and reads the values back for the message.
 */
package com.global.catchup

import android.os.Bundle
import android.util.Log
import com.global.guacamole.brand.Brand

/**
 * Returns the same Bundle so calls can chain, and overwrites any existing brand keys.
 */
internal fun Bundle.topUpWithBrand(brand: Brand) = apply {
    putInt("brand_id", brand.brandId)
    putString("brand_name", brand.name)
}

/** Seek events of the catch-up player, logged with the brand. */
class CatchUpAnalytics {
    fun seek(brand: Brand) = log("catchup_seek", brand)

    fun seekForward(brand: Brand) = log("catchup_seek_forward", brand)

    fun seekBackward(brand: Brand) = log("catchup_seek_backward", brand)

    private fun log(event: String, brand: Brand) {
        val params = Bundle().topUpWithBrand(brand)
        Log.d("CatchUpAnalytics", "$event brand_id=${params.getInt("brand_id")} brand_name=${params.getString("brand_name")}")
    }
}
