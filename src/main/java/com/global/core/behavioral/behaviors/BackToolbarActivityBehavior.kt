package com.global.core.behavioral.behaviors

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.global.core.R
import com.global.core.behavioral.activity.IActivityBehavior

/** Once the content is set, makes the layout's toolbar the action bar, with an up button. */
class BackToolbarActivityBehavior : IActivityBehavior {
    override fun onPostCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) {
        activity.findViewById<Toolbar>(R.id.toolbar)?.let { activity.setSupportActionBar(it) }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
