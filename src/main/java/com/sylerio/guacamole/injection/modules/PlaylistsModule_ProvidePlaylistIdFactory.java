/*
 * Dagger factory for the playlist id String. It reads the id from the PlaylistsModule instance on
 * each get and throws NullPointerException if the id is null.
 */
package com.sylerio.guacamole.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistsModule_ProvidePlaylistIdFactory implements Factory<String> {
  private final PlaylistsModule module;

  public PlaylistsModule_ProvidePlaylistIdFactory(PlaylistsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePlaylistId(module);
  }

  public static PlaylistsModule_ProvidePlaylistIdFactory create(PlaylistsModule module) {
    return new PlaylistsModule_ProvidePlaylistIdFactory(module);
  }

  /**
   * Static, so a caller that holds the module can get the checked id without a factory.
   */
  public static String providePlaylistId(PlaylistsModule module) {
    return Preconditions.checkNotNullFromProvides(module.providePlaylistId());
  }
}
