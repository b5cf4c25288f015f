package com.sylerio.guacamole.injection;

import com.sylerio.guacamole.brand.main.views.StationPickerItemFragment;
import com.sylerio.guacamole.settings.views.BrandSettingsActivity;

/** What a brand's screens take from that brand's graph. */
public interface BrandComponent {
    void inject(StationPickerItemFragment fragment);

    void inject(BrandSettingsActivity activity);
}
