package com.sylerio.guacamole;

/** What the Android build would generate; written by hand, as this build has no Android plugin. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sylerio.guacamole";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
