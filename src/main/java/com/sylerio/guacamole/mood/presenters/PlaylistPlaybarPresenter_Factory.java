/*
 * Builds PlaylistPlaybarPresenter objects by field injection: the presenter has a no-argument
 * constructor, so get() first creates a bare instance with newInstance and then fills its seven
 * fields through the static setters of PlaylistPlaybarPresenter_MembersInjector. The providers are
 * only stored by the constructor and create, and each get() asks every provider afresh. The setter
 * calls follow the same order as that injector's injectMembers.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPlaybarPresenter_Factory implements Factory<PlaylistPlaybarPresenter> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  /**
   * Uses the rx package's IRetryHandler, matching the field type the injector writes, not the rx2
   * handler given to PlaylistPlaybackPresenter.
   */
  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<ISignInUserModel> signInUserModelProvider;

  public PlaylistPlaybarPresenter_Factory(Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<ISignInUserModel> signInUserModelProvider) {
    this.streamObservableProvider = streamObservableProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.playlistsApiProvider = playlistsApiProvider;
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.signInUserModelProvider = signInUserModelProvider;
  }

  @Override
  public PlaylistPlaybarPresenter get() {
    // Until the seven setter calls below finish, every injected field of this instance is still
    // null, so nothing may use it in between.
    PlaylistPlaybarPresenter instance = newInstance();
    PlaylistPlaybarPresenter_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectTracklistObservable(instance, tracklistObservableProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectPlaylistsApi(instance, playlistsApiProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectTrackInfoModel(instance, trackInfoModelProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    // Any provider that throws stops the sequence and the partly filled instance is never
    // returned, so callers only ever see a fully injected presenter or an exception.
    PlaylistPlaybarPresenter_MembersInjector.injectSignInUserModel(instance, signInUserModelProvider.get());
    return instance;
  }

  public static PlaylistPlaybarPresenter_Factory create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<ISignInUserModel> signInUserModelProvider) {
    return new PlaylistPlaybarPresenter_Factory(streamObservableProvider, streamMultiplexerProvider, tracklistObservableProvider, playlistsApiProvider, trackInfoModelProvider, retryHandlerProvider, signInUserModelProvider);
  }

  /**
   * Returns a presenter with no fields set; callers using it directly must inject the members
   * themselves, for example through the injector's static setters.
   */
  public static PlaylistPlaybarPresenter newInstance() {
    return new PlaylistPlaybarPresenter();
  }
}
