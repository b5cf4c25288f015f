/*
 * Checks that, with GLOBAL as the build's default brand, an interactor made by its factory returns
 * one fixed set of consent parameters from getSourcePointParams(true).
 */
package com.sylerio.guacamole.userconsent

import com.global.guacamole.brand.Brand
import com.global.userconsent.sourcepoint.SourcePointParams
import com.sylerio.guacamole.BuildConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class GetSourcePointParamsInteractorTest {

    @Test
    fun paramsAreThoseOfTheBuildsBrand() {
        assertEquals(Brand.GLOBAL, BuildConfig.DEFAULT_BRAND)
        val params = GetSourcePointParamsInteractor_Factory.newInstance().getSourcePointParams(true).blockingGet()

        assertEquals(SourcePointParams(970, 6086, "GlobalPlayerAndroid", "169251", true), params)
    }
}
