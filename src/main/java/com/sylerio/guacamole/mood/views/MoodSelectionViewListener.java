/*
 * Callback a mood selection view fires with the mood the user tapped, which carries its id.
 */
package com.sylerio.guacamole.mood.views;

import com.global.guacamole.data.mood.MoodServiceWithIdDTO;

public interface MoodSelectionViewListener {
    void moodClicked(MoodServiceWithIdDTO mood);
}
