package com.sylerio.guacamole.mood.views;

import com.sylerio.guacamole.live.views.ISocialViewListener;

/**
 * Adds the play-button event to the social listener events.
 */
public interface MoodPlaybackViewListener extends
    ISocialViewListener {

  void onPlayClicked();
}
