package com.sylerio.guacamole.injection;

import com.global.guacamole.brand.Brand;

import java.util.HashMap;
import java.util.Map;

/** Where the screens and services find their injectors. */
public final class InjectorProvider {

    private static ForegroundComponent sForegroundComponent;
    private static final Map<Integer, BrandComponent> sActivityBrandInjectors = new HashMap<>();

    private InjectorProvider() {
    }

    public static synchronized ForegroundComponent getForegroundInjector() {
        if (sForegroundComponent == null) {
            sForegroundComponent = new ForegroundComponentImpl();
        }
        return sForegroundComponent;
    }

    /** A new graph for one brand. */
    public static BrandComponent createBrandInjector(Brand brand) {
        return new BrandComponentImpl(brand);
    }

    /** Gives the brand activity known by [key] (its hashCode) a brand graph until it is removed. */
    public static synchronized void registerActivityBrandInjector(int key, Brand brand) {
        sActivityBrandInjectors.put(key, createBrandInjector(brand));
    }

    public static synchronized BrandComponent getActivityBrandInjector(int key) {
        return sActivityBrandInjectors.get(key);
    }

    public static synchronized void removeActivityBrandInjector(int key) {
        sActivityBrandInjectors.remove(key);
    }

    /** Drops every component, so the next ones are built over the app graph started now. */
    public static synchronized void reset() {
        sForegroundComponent = null;
        sActivityBrandInjectors.clear();
    }
}
