/*
 * Checks two things under Robolectric. First, every brand's theme resolves a loadable logo, and
 * every brand's mood theme resolves an artwork placeholder. Second, a RecyclerListStateAdapter's
 * items survive being saved and restored through SaveInstanceStateBehavior into a new adapter.
 */
package com.global.core

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.global.configuration.style.BrandThemeResolver
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.global.core.behavioral.lifecycle.behaviors.SaveInstanceStateBehavior
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.view.RecyclerListStateAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BrandThemesTest {

    @Test
    fun everyBrandThemeHasALogoAndEveryMoodThemeAPlaceholder() {
        val context = RuntimeEnvironment.getApplication()
        for (brand in Brand.values()) {
            // The lightLogo attribute is looked up in the brand's theme, and its resource must
            // load as a drawable.
            val logo = ContextUtils.resolveAttribute(context, BrandThemeResolver.getTheme(brand), R.attr.lightLogo)
            // The brand's name is the failure message, so a failure shows which brand lacks a
            // logo.
            assertNotNull(brand.name, ContextCompat.getDrawable(context, logo.resourceId))
            val artwork = ContextUtils.resolveAttribute(context, BrandThemeResolver.getMoodTheme(brand), R.attr.artworkPlaceholder)
            // A zero resource id would mean the mood theme doesn't resolve the placeholder
            // attribute.
            assertNotEquals(brand.name, 0, artwork.resourceId)
        }
    }

    /**
     * Minimal adapter: the test never creates or binds a view holder.
     */
    private class Adapter : RecyclerListStateAdapter<RecyclerView.ViewHolder, String>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = throw UnsupportedOperationException()
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    @Test
    fun adapterItemsSurviveRecreation() {
        // Any call into this fragment would throw, so the test also shows that saving and
        // restoring don't call it.
        val fragment = IBehaviorFragment { throw UnsupportedOperationException() }
        val before = Adapter().apply { set(listOf("a", "b")) }
        // The old adapter's items are saved into the Bundle under the "list" key.
        val state = Bundle().also { SaveInstanceStateBehavior("list", before).onSaveInstanceState(fragment, it) }

        val after = Adapter()
        // The new adapter is supplied by a provider and filled from the same key when the
        // behavior's onCreate runs.
        SaveInstanceStateBehavior("list") { after }.onCreate(fragment, state)

        assertEquals(listOf("a", "b"), after.getAll())
    }
}
