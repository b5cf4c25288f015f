package com.global.core.behavioral.behaviors

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuInflater
import androidx.annotation.IdRes
import com.global.core.R
import com.global.core.behavioral.fragment.IBehaviorFragment
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Adds the settings item to a fragment's menu; a click opens the app's settings screen, which the
 * app registers in Koin under [SETTINGS_SCREEN].
 */
class SettingsFragmentBehavior(@IdRes itemId: Int) : MenuItemFragmentBehavior(itemId) {

    override fun onCreateOptionsMenu(behaviorFragment: IBehaviorFragment, menu: Menu, inflater: MenuInflater): Boolean {
        if (menu.findItem(itemId) == null) {
            inflater.inflate(R.menu.settings, menu)
        }
        return super.onCreateOptionsMenu(behaviorFragment, menu, inflater)
    }

    override fun onItemClicked(fragment: IBehaviorFragment): Boolean {
        val context = fragment.getFragment().requireContext()
        context.startActivity(Intent(context, settingsScreen()))
        return true
    }

    companion object {
        const val SETTINGS_SCREEN = "settings_screen"

        @JvmStatic
        fun settingsScreen(): Class<out Activity> =
            KoinJavaComponent.getKoin().get(named(SETTINGS_SCREEN))
    }
}
