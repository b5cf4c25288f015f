/*
 * Single callback a playlist playback screen fires when play is pressed.
 */
package com.sylerio.guacamole.mood.views;

public interface PlaylistPlaybackViewListener {
    void onPlayClicked();
}
