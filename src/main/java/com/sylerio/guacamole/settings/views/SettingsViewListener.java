/*
 * Callbacks the main settings screen sends to its listener: two readiness signals, the account one
 * carrying the sign-in state, plus one for each tapped or toggled setting.
 */
package com.sylerio.guacamole.settings.views;

import com.global.guacamole.brand.Brand;

public interface SettingsViewListener {
    void onGeneralSettingsViewReady();

    void onAccountSettingsViewReady(boolean signedIn);

    void onBrandSettingClicked(Brand brand);

    void onCatchupAutodownloadsClicked();

    void onDownloadOverMeteredNetworkSettingChanged(boolean enable);

    void onUserConsentClicked();

    void onDebugUserConsentClicked();

    void onProvideFeedback();

    void onPolicyLinkClicked(String link);

    void onSleepTimerClicked();

    void onThirdPartyLicensesClicked();

    void onQRCodeRequested();

    void onAlexaAccountLinking();
}
