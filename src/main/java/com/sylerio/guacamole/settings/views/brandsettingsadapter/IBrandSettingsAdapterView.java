/*
 * Adds the legal-link list to the brand-specific settings contract, for the adapter to implement.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import com.global.core.webpage.data.WebPageAsset;

import java.util.List;

public interface IBrandSettingsAdapterView extends IBrandSpecificSettingsView {

    void setLegalLinks(List<WebPageAsset> pages);
}
