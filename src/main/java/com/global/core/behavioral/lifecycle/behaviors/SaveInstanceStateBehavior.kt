package com.global.core.behavioral.lifecycle.behaviors

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.global.core.behavioral.activity.IActivityBehavior
import com.global.core.behavioral.fragment.IBehaviorFragment
import com.global.core.behavioral.fragment.IFragmentBehavior
import java8.util.function.Supplier

/** Something whose state is kept across a recreation, e.g. an adapter's items. */
interface InstanceStateSavable {
    fun saveInstanceState(): Bundle

    fun restoreInstanceState(state: Bundle)
}

/**
 * Saves the savable's state under the key and gives it back on the next create. The supplier is
 * read only then, so it may return a field set after this behavior was added.
 */
class SaveInstanceStateBehavior(
    private val key: String,
    private val savable: Supplier<out InstanceStateSavable>
) : IActivityBehavior, IFragmentBehavior {

    constructor(key: String, savable: InstanceStateSavable) : this(key, Supplier { savable })

    private fun restore(savedInstanceState: Bundle?) {
        savedInstanceState?.getBundle(key)?.let { savable.get().restoreInstanceState(it) }
    }

    private fun save(outState: Bundle) = outState.putBundle(key, savable.get().saveInstanceState())

    override fun onCreate(activity: AppCompatActivity, savedInstanceState: Bundle?) = restore(savedInstanceState)

    override fun onSaveInstanceState(activity: AppCompatActivity, outState: Bundle) = save(outState)

    override fun onCreate(fragment: IBehaviorFragment, savedInstanceState: Bundle?) = restore(savedInstanceState)

    override fun onSaveInstanceState(fragment: IBehaviorFragment, outState: Bundle) = save(outState)
}
