package com.global.core.behavioral.behaviors

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.global.core.behavioral.fragment.IFragmentBehavior

/** Makes the fragment's toolbar the host's action bar; with a back button, up acts as back. */
class ToolbarFragmentBehavior(
    @IdRes private val toolbarId: Int,
    private val showBackButton: Boolean
) : IFragmentBehavior {

    override fun onViewCreated(fragment: IBehaviorFragment, view: View, savedInstanceState: Bundle?) {
        val activity = fragment.getFragment().activity as? AppCompatActivity ?: return
        view.findViewById<Toolbar>(toolbarId)?.let { activity.setSupportActionBar(it) }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(showBackButton)
    }

    override fun onOptionsItemSelected(fragment: IBehaviorFragment, item: MenuItem): Boolean {
        if (!showBackButton || item.itemId != android.R.id.home) return false
        fragment.getFragment().activity?.onBackPressed()
        return true
    }
}
