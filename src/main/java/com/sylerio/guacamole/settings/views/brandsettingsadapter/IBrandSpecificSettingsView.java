/*
 * Setter contract shared by the adapter and the settings row, with NO_OP as a do-nothing default.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import com.global.guacamole.brand.Brand;

interface IBrandSpecificSettingsView {
    /**
     * Serves as the target whenever no settings row exists yet, letting callers invoke any setter
     * without a null check; every call is discarded.
     */
    IBrandSpecificSettingsView NO_OP = new IBrandSpecificSettingsView() {
        @Override
        public void setPushNotificationSetting(Boolean pushEnabled) {
            // nothing needed here
        }

        @Override
        public void setHdAudioOptionVisibility(boolean visible) {
            // nothing needed here
        }

        @Override
        public void setHdAudioEnabled(boolean enabled) {
            // nothing needed here
        }

        @Override
        public void setChangeLocationOptionVisibility(boolean visible, Brand brand) {
            // nothing needed here
        }

        @Override
        public void setSettingsTitle(Brand brand) {
            // nothing needed here
        }
    };

    void setPushNotificationSetting(Boolean pushEnabled);
    void setHdAudioOptionVisibility(boolean visible);
    void setHdAudioEnabled(boolean enabled);
    /**
     * brand is only needed when visible is true in the shown implementation.
     */
    void setChangeLocationOptionVisibility(boolean visible, Brand brand);
    void setSettingsTitle(Brand brand);

}
