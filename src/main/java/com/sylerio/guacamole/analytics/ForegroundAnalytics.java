/*
 * Turns each screen event into one debug log line made of the event name followed by its values.
 * Every event method goes through log, so the output format is set in one place.
 */
package com.sylerio.guacamole.analytics;

import com.global.core.IForegroundAnalytics;
import com.global.core.analytics.data.AnalyticsContentType;
import com.global.core.analytics.data.Navigation;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.types.Logger;

/**
 * The events of the app's screens. No analytics vendor is part of this build: each event is
 * written to the log.
 */
public class ForegroundAnalytics implements IForegroundAnalytics {

    private static final Logger LOG = Logger.FACTORY.create(ForegroundAnalytics.class);

    private void log(String event, Object... values) {
        // Arrays.toString puts the values in brackets: log("hd_audio", true) writes "hd_audio
        // [true]", and with no values it writes "sleep_timer_opened []".
        LOG.d(event + " " + java.util.Arrays.toString(values));
    }

    @Override
    public void logSelectedMood(String moodName) {
        log("selected_mood", moodName);
    }

    @Override
    public void logClick(AnalyticsContentType contentType, String name) {
        log("click", contentType, name);
    }

    /**
     * Here the caller supplies the event name itself.
     */
    public void logSocialButtonTappedInMood(String event, String moodStationId) {
        log(event, moodStationId);
    }

    public void logNavigatedTo(Navigation navigation, Brand brand) {
        log("navigated_to", navigation, brand);
    }

    public void logStationLocalizerTapped(Brand brand) {
        log("station_localizer_tapped", brand);
    }

    /**
     * The flag is logged as given, so false is written under the same hd_audio event.
     */
    public void logHDAudioTurnedOn(boolean on) {
        log("hd_audio", on);
    }

    public void logDownloadOverMobileNetworksToggled(boolean on) {
        log("download_over_mobile_networks", on);
    }

    public void logSleepTimerOpened() {
        log("sleep_timer_opened");
    }
}
