/*
 * Callbacks a mood station screen sends out: a station click, and the mood id on registration.
 */
package com.sylerio.guacamole.mood.views;

import com.sylerio.guacamole.mood.models.MoodStationSelectionItemModel;

public interface MoodStationSelectionViewListener {
    void moodStationClicked(MoodStationSelectionItemModel model);

    void onCreate(int id);
}
