/*
 * A thin wrapper over Android's Log that fixes the tag to the simple name of the class given to
 * its factory. Loggers are obtained only through FACTORY, because the constructor is private.
 */
package com.global.guacamole.types;

import android.util.Log;

/** Logs under the simple name of the class it was created for. */
public final class Logger {

    public interface Factory {
        Logger create(Class<?> cls);
    }

    /**
     * For example, create(MyRadioAnalytics.class) logs under the tag MyRadioAnalytics.
     */
    public static final Factory FACTORY = cls -> new Logger(cls.getSimpleName());

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public void d(String message) {
        Log.d(mTag, message);
    }

    public void i(String message) {
        Log.i(mTag, message);
    }

    public void w(String message, Throwable throwable) {
        Log.w(mTag, message, throwable);
    }

    public void e(String message) {
        Log.e(mTag, message);
    }

    public void e(String message, Throwable throwable) {
        Log.e(mTag, message, throwable);
    }
}
