package com.global.core.behavioral.behaviors

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.annotation.IdRes
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.global.core.behavioral.fragment.IFragmentBehavior

/** A fragment behavior bound to one options-menu item; subclasses add the item and act on its click. */
open class MenuItemFragmentBehavior(@IdRes protected val itemId: Int) : IFragmentBehavior {

    override fun onCreateOptionsMenu(behaviorFragment: IBehaviorFragment, menu: Menu, inflater: MenuInflater): Boolean =
        menu.findItem(itemId) != null

    override fun onOptionsItemSelected(fragment: IBehaviorFragment, item: MenuItem): Boolean =
        item.itemId == itemId && onItemClicked(fragment)

    /** @return true when the click was handled */
    protected open fun onItemClicked(fragment: IBehaviorFragment): Boolean = false
}
