/*
 * Callbacks the brand settings screen raises: a readiness signal, then location, HD, push
 * notification and link actions.
 */
package com.sylerio.guacamole.settings.views;

import com.global.core.webpage.data.WebPageAsset;

public interface BrandSettingsViewListener {

    void onBrandSpecificSettingsReady();

    void onChangeLocationClicked();

    void onHdSettingChangeRequested(boolean enable);

    void onPushNotificationSettingChanged(boolean enable);

    void onLinkClicked(WebPageAsset asset);
}
