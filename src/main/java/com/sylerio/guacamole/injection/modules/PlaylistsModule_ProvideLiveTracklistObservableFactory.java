/*
 * Dagger factory that builds an ITracklistObservable from a PlaylistsModule instance and three
 * providers. Each get resolves the audio player connection, the playlist services and the playlist
 * id, then hands them to the module's provideLiveTracklistObservable. The static provide method
 * can also be called directly with already-resolved values, skipping the providers.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.ITracklistObservable;
import com.sylerio.guacamole.playback.service.PlaylistServicesProvider;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistsModule_ProvideLiveTracklistObservableFactory
    implements Factory<ITracklistObservable> {
  private final PlaylistsModule module;

  private final Provider<AudioPlayerConnection> connectionProvider;

  private final Provider<PlaylistServicesProvider> playlistServicesProvider;

  private final Provider<String> playlistIdProvider;

  public PlaylistsModule_ProvideLiveTracklistObservableFactory(PlaylistsModule module,
      Provider<AudioPlayerConnection> connectionProvider,
      Provider<PlaylistServicesProvider> playlistServicesProvider,
      Provider<String> playlistIdProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.playlistServicesProvider = playlistServicesProvider;
    this.playlistIdProvider = playlistIdProvider;
  }

  @Override
  public ITracklistObservable get() {
    // Nothing is cached here: every get resolves all three providers again and calls the module
    // again.
    return provideLiveTracklistObservable(module, connectionProvider.get(), playlistServicesProvider.get(), playlistIdProvider.get());
  }

  public static PlaylistsModule_ProvideLiveTracklistObservableFactory create(
      PlaylistsModule module, Provider<AudioPlayerConnection> connectionProvider,
      Provider<PlaylistServicesProvider> playlistServicesProvider,
      Provider<String> playlistIdProvider) {
    return new PlaylistsModule_ProvideLiveTracklistObservableFactory(module, connectionProvider, playlistServicesProvider, playlistIdProvider);
  }

  public static ITracklistObservable provideLiveTracklistObservable(PlaylistsModule module,
      AudioPlayerConnection connection, PlaylistServicesProvider playlistServices,
      String playlistId) {
    // A null from the module method raises NullPointerException here instead of reaching the
    // consumer.
    return Preconditions.checkNotNullFromProvides(module.provideLiveTracklistObservable(connection, playlistServices, playlistId));
  }
}
