package com.sylerio.guacamole.injection;

/** Where the screens and services find their injectors. */
public final class InjectorProvider {

    private static ForegroundComponent sForegroundComponent;

    private InjectorProvider() {
    }

    public static synchronized ForegroundComponent getForegroundInjector() {
        if (sForegroundComponent == null) {
            sForegroundComponent = new ForegroundComponentImpl();
        }
        return sForegroundComponent;
    }

    /** Drops every component, so the next ones are built over the app graph started now. */
    public static synchronized void reset() {
        sForegroundComponent = null;
    }
}
