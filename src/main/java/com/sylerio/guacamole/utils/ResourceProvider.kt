package com.sylerio.guacamole.utils

import android.content.Context
import androidx.annotation.StringRes

/** The app's texts, for code that has no context of its own. */
class ResourceProvider(private val context: Context) {
    fun getString(@StringRes id: Int, vararg formatArgs: Any?): String = context.getString(id, *formatArgs)
}
