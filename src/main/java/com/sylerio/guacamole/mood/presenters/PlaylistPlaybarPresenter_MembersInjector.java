/*
 * Injects seven dependencies into an existing PlaylistPlaybarPresenter. The constructor and create
 * only keep the providers; injectMembers then takes one value from each provider and routes it to
 * a static setter that assigns the presenter's field directly. The same static setters are reused
 * by PlaylistPlaybarPresenter_Factory after it creates a bare instance, so both paths set the
 * fields the same way and in the same order.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistPlaybarPresenter_MembersInjector implements MembersInjector<PlaylistPlaybarPresenter> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  /**
   * Typed to the rx package's IRetryHandler, which must match the presenter's retryHandler field
   * for the assignment in injectRetryHandler to compile.
   */
  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<ISignInUserModel> signInUserModelProvider;

  public PlaylistPlaybarPresenter_MembersInjector(
      Provider<IStreamObservable> streamObservableProvider,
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

  public static MembersInjector<PlaylistPlaybarPresenter> create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<ISignInUserModel> signInUserModelProvider) {
    return new PlaylistPlaybarPresenter_MembersInjector(streamObservableProvider, streamMultiplexerProvider, tracklistObservableProvider, playlistsApiProvider, trackInfoModelProvider, retryHandlerProvider, signInUserModelProvider);
  }

  @Override
  public void injectMembers(PlaylistPlaybarPresenter instance) {
    // Provider values are fetched one at a time in this order; if a get() throws, the fields set
    // before it keep their new values and the rest keep their old ones.
    injectStreamObservable(instance, streamObservableProvider.get());
    injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    injectTracklistObservable(instance, tracklistObservableProvider.get());
    injectPlaylistsApi(instance, playlistsApiProvider.get());
    injectTrackInfoModel(instance, trackInfoModelProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectSignInUserModel(instance, signInUserModelProvider.get());
  }

  public static void injectStreamObservable(PlaylistPlaybarPresenter instance,
      IStreamObservable streamObservable) {
    // Direct field writes require streamObservable and the other injected fields to stay
    // non-private and non-final in this package; a null instance raises NullPointerException, and
    // a null value is stored as is.
    instance.streamObservable = streamObservable;
  }

  public static void injectStreamMultiplexer(PlaylistPlaybarPresenter instance,
      IStreamMultiplexer streamMultiplexer) {
    instance.streamMultiplexer = streamMultiplexer;
  }

  public static void injectTracklistObservable(PlaylistPlaybarPresenter instance,
      ITracklistObservable tracklistObservable) {
    instance.tracklistObservable = tracklistObservable;
  }

  public static void injectPlaylistsApi(PlaylistPlaybarPresenter instance,
      PlaylistsApi playlistsApi) {
    instance.playlistsApi = playlistsApi;
  }

  public static void injectTrackInfoModel(PlaylistPlaybarPresenter instance,
      PlaylistTrackInfoModel trackInfoModel) {
    instance.trackInfoModel = trackInfoModel;
  }

  public static void injectRetryHandler(PlaylistPlaybarPresenter instance,
      IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }

  public static void injectSignInUserModel(PlaylistPlaybarPresenter instance,
      ISignInUserModel signInUserModel) {
    // Last field set by both injectMembers and the factory, so code that runs after injection can
    // rely on signInUserModel having been assigned.
    instance.signInUserModel = signInUserModel;
  }
}
