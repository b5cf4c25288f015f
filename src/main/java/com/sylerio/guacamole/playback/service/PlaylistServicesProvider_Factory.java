/*
 * Supplies PlaylistServicesProvider instances. create() returns one shared factory from a lazily
 * initialized holder, and each get() or newInstance() call builds a new provider with its
 * no-argument constructor.
 */
package com.sylerio.guacamole.playback.service;

import dagger.internal.Factory;

public final class PlaylistServicesProvider_Factory implements Factory<PlaylistServicesProvider> {
  @Override
  public PlaylistServicesProvider get() {
    return newInstance();
  }

  public static PlaylistServicesProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlaylistServicesProvider newInstance() {
    return new PlaylistServicesProvider();
  }

  private static final class InstanceHolder {
    private static final PlaylistServicesProvider_Factory INSTANCE = new PlaylistServicesProvider_Factory();
  }
}
