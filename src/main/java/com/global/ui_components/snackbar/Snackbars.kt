package com.global.ui_components.snackbar

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** Shows an error message as a snackbar in the activity's container view. */
fun showSnackbarError(activity: Activity, @StringRes resId: Int, @IdRes containerViewId: Int = android.R.id.content) {
    val container = activity.findViewById<View>(containerViewId) ?: return
    Snackbar.make(container, resId, Snackbar.LENGTH_LONG).show()
}
