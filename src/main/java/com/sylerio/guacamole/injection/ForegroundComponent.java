package com.sylerio.guacamole.injection;

import com.sylerio.guacamole.brand.main.views.StationPickerFragment;
import com.sylerio.guacamole.settings.views.SettingsActivity;

/** What the app's screens take from the foreground graph. */
public interface ForegroundComponent {
    void inject(StationPickerFragment fragment);

    void inject(SettingsActivity activity);
}
