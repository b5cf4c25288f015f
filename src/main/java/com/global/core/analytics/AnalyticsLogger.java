package com.global.core.analytics;

import com.global.guacamole.types.Logger;

/** Records errors that are handled but worth knowing about. */
public class AnalyticsLogger {

    private static final Logger LOG = Logger.FACTORY.create(AnalyticsLogger.class);

    public void logException(Throwable throwable) {
        LOG.e("Handled exception", throwable);
    }
}
