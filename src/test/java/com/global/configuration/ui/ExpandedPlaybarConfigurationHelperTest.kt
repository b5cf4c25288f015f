/*
 * Checks that the expanded playbar flag is false at the start and that each toggle flips it,
 * giving false, then true, then false.
 */
package com.global.configuration.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExpandedPlaybarConfigurationHelperTest {

    @Test
    fun flagIsOffUntilToggledAndTogglesBack() {
        // Relies on the flag being false in a fresh test environment.
        assertFalse(ExpandedPlaybarConfigurationHelper.isExpandedPlaybarEnabled())
        ExpandedPlaybarConfigurationHelper.toggleExpandedPlaybar()
        assertTrue(ExpandedPlaybarConfigurationHelper.isExpandedPlaybarEnabled())
        ExpandedPlaybarConfigurationHelper.toggleExpandedPlaybar()
        assertFalse(ExpandedPlaybarConfigurationHelper.isExpandedPlaybarEnabled())
    }
}
