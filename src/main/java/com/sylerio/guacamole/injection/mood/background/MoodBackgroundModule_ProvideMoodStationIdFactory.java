/*
 * Returns the station id stored in the module; it needs no other dependency, so only the module is
 * kept.
 */
package com.sylerio.guacamole.injection.mood.background;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoodBackgroundModule_ProvideMoodStationIdFactory implements Factory<String> {
    private final MoodBackgroundModule module;

    public MoodBackgroundModule_ProvideMoodStationIdFactory(MoodBackgroundModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideMoodStationId(module);
    }

    public static MoodBackgroundModule_ProvideMoodStationIdFactory create(MoodBackgroundModule module) {
        return new MoodBackgroundModule_ProvideMoodStationIdFactory(module);
    }

    public static String provideMoodStationId(MoodBackgroundModule instance) {
        // A null id given to the module's constructor surfaces here as a NullPointerException
        // rather than at construction.
        return Preconditions.checkNotNullFromProvides(instance.provideMoodStationId());
    }
}
