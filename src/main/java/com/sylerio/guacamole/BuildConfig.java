package com.sylerio.guacamole;

import com.global.guacamole.brand.Brand;

/** What the Android build would generate; written by hand, as this build has no Android plugin. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.sylerio.guacamole";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    /** The brand the app is built for; GLOBAL is the multi-brand app. */
    public static final Brand DEFAULT_BRAND = Brand.GLOBAL;
}
