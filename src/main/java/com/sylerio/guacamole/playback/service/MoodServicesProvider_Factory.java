/*
 * Supplies MoodServicesProvider instances, which need no dependencies. create() hands out one
 * shared factory, while each get() builds a new provider.
 */
package com.sylerio.guacamole.playback.service;

import dagger.internal.Factory;

public final class MoodServicesProvider_Factory implements Factory<MoodServicesProvider> {
  @Override
  public MoodServicesProvider get() {
    return newInstance();
  }

  public static MoodServicesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoodServicesProvider newInstance() {
    return new MoodServicesProvider();
  }

  /**
   * The JVM initializes this holder only when create() first touches it, which also makes creating
   * the shared factory thread safe.
   */
  private static final class InstanceHolder {
    private static final MoodServicesProvider_Factory INSTANCE = new MoodServicesProvider_Factory();
  }
}
