/*
 * Combines listener registration, the adapter's view methods and fullscreen error handling with
 * navigation to locations, sign-in and legal links; BrandSettingsActivity forwards the first two
 * to its adapter.
 */
package com.sylerio.guacamole.settings.views;

import com.global.core.webpage.data.WebPageAsset;
import com.global.corecontracts.error.IFullscreenErrorView;
import com.global.guacamole.mvp.IListenableView;
import com.sylerio.guacamole.settings.views.brandsettingsadapter.IBrandSettingsAdapterView;

public interface IBrandSettingsView extends IListenableView<BrandSettingsViewListener>, IBrandSettingsAdapterView, IFullscreenErrorView {
    void showChangeLocations();
    void showSignIn(Runnable runnable);
    void showLegalLink(WebPageAsset webPageAsset);
    void hideErrorPage();
}
