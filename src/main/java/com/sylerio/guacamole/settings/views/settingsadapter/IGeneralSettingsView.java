/*
 * Setters for the state of the general-settings section, implemented by GeneralSettingsViewHolder.
 */
package com.sylerio.guacamole.settings.views.settingsadapter;

import com.global.guacamole.data.signin.SignInLinksDTO;

interface IGeneralSettingsView {
    void enableUserConsent(boolean enabled);

    void setDownloadOverMeteredNetwork(boolean setting);

    void setLegalLinks(SignInLinksDTO signInLinksDTO);
}
