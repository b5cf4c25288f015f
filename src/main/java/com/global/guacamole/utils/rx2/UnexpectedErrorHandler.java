package com.global.guacamole.utils.rx2;

import com.global.guacamole.types.Logger;

/** For errors no stream expects: logs them, then rethrows them. */
public final class UnexpectedErrorHandler {

    private static final Logger LOG = Logger.FACTORY.create(UnexpectedErrorHandler.class);

    private UnexpectedErrorHandler() {
    }

    public static void onErrorLogAndThrow(Throwable throwable, String message) {
        LOG.e(message, throwable);
        throw new IllegalStateException(message, throwable);
    }
}
