/*
 * Lets a screen be told to show or hide its loading state.
 */
package com.global.core.view

interface LoadingView {
    fun setLoading(isLoading: Boolean)
}
