package com.global.guacamole.ui

/** A screen part that handles the back press first. */
interface OnBackListener {
    /** @return true when the press was handled */
    fun onBackPressed(): Boolean
}
