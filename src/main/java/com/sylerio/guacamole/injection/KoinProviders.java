package com.sylerio.guacamole.injection;

import javax.inject.Provider;

import org.koin.java.KoinJavaComponent;

/** Hands the hand-written components what the app-wide Koin graph holds. */
final class KoinProviders {

    private KoinProviders() {
    }

    static <T> Provider<T> koin(Class<T> cls) {
        return () -> KoinJavaComponent.get(cls);
    }
}
