/*
 * Adds a Cast button to a behavior fragment's options menu: the cast menu is inflated first, then
 * its chromecast_item is wired as a media route button using the fragment's context.
 */
package com.global.core.chromecast.behaviors

import android.view.Menu
import android.view.MenuInflater
import com.global.core.R
import com.global.core.behavioral.behaviors.MenuItemFragmentBehavior
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.google.android.gms.cast.framework.CastButtonFactory

class ChromeCastBehavior(id: Int) : MenuItemFragmentBehavior(id) {
    override fun onCreateOptionsMenu(behaviorFragment: IBehaviorFragment, menu: Menu, inflater: MenuInflater): Boolean {
        inflater.inflate(R.menu.cast, menu)
        CastButtonFactory.setUpMediaRouteButton(behaviorFragment.getFragment().context, menu, R.id.chromecast_item)
        // The base class's result is returned, so its menu handling still decides the outcome.
        return super.onCreateOptionsMenu(behaviorFragment, menu, inflater)
    }
}
