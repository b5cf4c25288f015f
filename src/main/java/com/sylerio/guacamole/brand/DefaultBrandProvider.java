package com.sylerio.guacamole.brand;

import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.BuildConfig;

import javax.inject.Inject;

/** The brand this build of the app is made for. */
public class DefaultBrandProvider {

    @Inject
    public DefaultBrandProvider() {
    }

    public Brand get() {
        return BuildConfig.DEFAULT_BRAND;
    }
}
