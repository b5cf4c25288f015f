/*
 * Callbacks fired by the expanded playbar view when its controls are tapped.
 */
package com.global.myradio.views

interface MyRadioExpandedPlaybarViewListener {
    fun onPauseClicked()
    fun onPlayClicked()
    fun onSkipClicked()
    fun onBackToLiveClicked()
}
