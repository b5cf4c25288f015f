/*
 * Exposes the module's station id as an injectable String; get() rereads it from the module on
 * each call.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoodForegroundModule_ProvideMoodStationIdFactory implements Factory<String> {
  private final MoodForegroundModule module;

  public MoodForegroundModule_ProvideMoodStationIdFactory(MoodForegroundModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideMoodStationId(module);
  }

  public static MoodForegroundModule_ProvideMoodStationIdFactory create(MoodForegroundModule module) {
    return new MoodForegroundModule_ProvideMoodStationIdFactory(module);
  }

  public static String provideMoodStationId(MoodForegroundModule instance) {
    // A module built with a null station id constructs without error but fails here with
    // NullPointerException the first time the String is requested.
    return Preconditions.checkNotNullFromProvides(instance.provideMoodStationId());
  }
}
