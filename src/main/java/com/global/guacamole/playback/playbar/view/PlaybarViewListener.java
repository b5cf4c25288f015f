package com.global.guacamole.playback.playbar.view;

public interface PlaybarViewListener {
    void onPlay();

    void onPause();

    void onStop();

    void onSkip();

    void onPlaybarClicked();
}
