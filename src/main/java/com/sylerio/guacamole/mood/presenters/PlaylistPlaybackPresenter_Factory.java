/*
 * Builds PlaylistPlaybackPresenter objects by constructor injection from eight providers. get()
 * pulls one value from each provider and passes them to newInstance, which calls the presenter's
 * constructor in the same parameter order. create and the constructor only store the providers, so
 * nothing is resolved until get() runs. newInstance can also be called directly with ready-made
 * values, which skips the providers entirely.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.playlists.api.IPlaylistObservable;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPlaybackPresenter_Factory implements Factory<PlaylistPlaybackPresenter> {
  private final Provider<IPlaylistObservable> playlistObservableProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<String> playlistIdProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  /**
   * Each get() on this factory asks this provider for a playbar presenter, so the playback
   * presenter receives one through its constructor instead of building its own.
   */
  private final Provider<PlaylistPlaybarPresenter> playbarPresenterProvider;

  /**
   * This IRetryHandler is the rx2 variant from its import, unlike the one injected into
   * PlaylistPlaybarPresenter, so the two retry handler providers are not interchangeable.
   */
  private final Provider<IRetryHandler> retryHandlerProvider;

  public PlaylistPlaybackPresenter_Factory(
      Provider<IPlaylistObservable> playlistObservableProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IStreamObservable> streamObservableProvider, Provider<String> playlistIdProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<PlaylistPlaybarPresenter> playbarPresenterProvider,
      Provider<IRetryHandler> retryHandlerProvider) {
    this.playlistObservableProvider = playlistObservableProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.playbarPresenterProvider = playbarPresenterProvider;
    this.retryHandlerProvider = retryHandlerProvider;
  }

  @Override
  public PlaylistPlaybackPresenter get() {
    // Java evaluates the arguments left to right, so providers are queried in declaration order;
    // if one throws, later ones are never called and no presenter is created.
    return newInstance(playlistObservableProvider.get(), tracklistObservableProvider.get(), streamMultiplexerProvider.get(), streamObservableProvider.get(), playlistIdProvider.get(), trackInfoModelProvider.get(), playbarPresenterProvider.get(), retryHandlerProvider.get());
  }

  public static PlaylistPlaybackPresenter_Factory create(
      Provider<IPlaylistObservable> playlistObservableProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IStreamObservable> streamObservableProvider, Provider<String> playlistIdProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<PlaylistPlaybarPresenter> playbarPresenterProvider,
      Provider<IRetryHandler> retryHandlerProvider) {
    return new PlaylistPlaybackPresenter_Factory(playlistObservableProvider, tracklistObservableProvider, streamMultiplexerProvider, streamObservableProvider, playlistIdProvider, trackInfoModelProvider, playbarPresenterProvider, retryHandlerProvider);
  }

  public static PlaylistPlaybackPresenter newInstance(IPlaylistObservable playlistObservable,
      ITracklistObservable tracklistObservable, IStreamMultiplexer streamMultiplexer,
      IStreamObservable streamObservable, String playlistId,
      PlaylistTrackInfoModel trackInfoModel, PlaylistPlaybarPresenter playbarPresenter,
      IRetryHandler retryHandler) {
    // Passes values straight through with no null checks or copying here, so any null a provider
    // returns reaches the constructor as is.
    return new PlaylistPlaybackPresenter(playlistObservable, tracklistObservable, streamMultiplexer, streamObservable, playlistId, trackInfoModel, playbarPresenter, retryHandler);
  }
}
