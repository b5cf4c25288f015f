/*
 * Receives the playbar's button and tap events, one method per control.
 */
package com.global.guacamole.playback.playbar.view;

public interface PlaybarViewListener {
    void onPlayClicked();

    void onPauseClicked();

    void onStopClicked();

    void onSkipClicked();

    void onPlaybarClicked();
}
