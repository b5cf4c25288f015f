/*
 * Lists what the main settings presenter can ask its view to do: set feedback and version details,
 * show consent, policy, QR code, sleep timer, license and Alexa screens, disable Alexa, and open a
 * brand's settings or catch-up settings.
 */
package com.sylerio.guacamole.settings.views;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IListenableView;
import com.global.userconsent.sourcepoint.SourcePointParams;
import com.sylerio.guacamole.settings.views.settingsadapter.ISettingsAdapterView;

public interface ISettingsView extends IListenableView<SettingsViewListener>, ISettingsAdapterView {

    void setFeedbackDetails(String email, String subject, String appVersion);

    void onDebugUserConsent();

    void showUserConsentForm(SourcePointParams sourcePointParams);

    void setAppVersion();

    void openPolicyLink(String url);

    void showQRCode();

    void openProvideFeedback();

    void openSleepTimerDialog();

    void openThirdPartyLicenses();

    void openAlexaAccountLinking();

    void disableAlexa();

    void openBrandSetting(Brand brand);

    void openCatchUpSettings();
}
