/*
 * Declares the injection points of the foreground graph for the mood screens, the station picker
 * and settings, plus a factory for the mood foreground subgraph built from a MoodForegroundModule.
 */
package com.sylerio.guacamole.injection;

import com.sylerio.guacamole.brand.main.views.StationPickerFragment;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundComponent;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule;
import com.sylerio.guacamole.mood.views.MoodSelectionFragment;
import com.sylerio.guacamole.mood.views.MoodStationSelectionActivity;
import com.sylerio.guacamole.settings.views.SettingsActivity;

/** What the app's screens take from the foreground graph. */
public interface ForegroundComponent {
    void inject(MoodSelectionFragment fragment);

    void inject(MoodStationSelectionActivity activity);

    /**
     * Each call returns a new subcomponent built from the given module.
     */
    MoodForegroundComponent createMoodForegroundComponent(MoodForegroundModule module);

    void inject(StationPickerFragment fragment);

    void inject(SettingsActivity activity);
}
