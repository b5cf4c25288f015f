package com.global.catchup

import android.os.Bundle
import com.global.guacamole.brand.Brand

/**
 * Writes the brand keys into this bundle in place and returns the same bundle for chaining.
 */
internal fun Bundle.topUpWithBrand(brand: Brand) = apply {
    putInt("brand_id", brand.brandId)
    putString("brand_name", brand.name)
}
