package com.sylerio.guacamole.injection;

import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundComponent;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule;
import com.sylerio.guacamole.mood.views.MoodSelectionFragment;
import com.sylerio.guacamole.mood.views.MoodStationSelectionActivity;

/** What the app's screens take from the foreground graph. */
public interface ForegroundComponent {
    void inject(MoodSelectionFragment fragment);

    void inject(MoodStationSelectionActivity activity);

    MoodForegroundComponent createMoodForegroundComponent(MoodForegroundModule module);
}
