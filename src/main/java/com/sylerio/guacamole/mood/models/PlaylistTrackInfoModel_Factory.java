/*
 * Creates a PlaylistTrackInfoModel through constructor injection, passing a PlaylistsApi and a
 * ResourceProvider taken from the stored Providers; unlike the mood models, no fields are set
 * afterwards.
 */
package com.sylerio.guacamole.mood.models;

import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistTrackInfoModel_Factory implements Factory<PlaylistTrackInfoModel> {
  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<ResourceProvider> resourceProvider;

  public PlaylistTrackInfoModel_Factory(Provider<PlaylistsApi> playlistsApiProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.playlistsApiProvider = playlistsApiProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PlaylistTrackInfoModel get() {
    // Both Providers are asked on every call, so each returned model gets the values they hand out
    // at that moment.
    return newInstance(playlistsApiProvider.get(), resourceProvider.get());
  }

  public static PlaylistTrackInfoModel_Factory create(
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new PlaylistTrackInfoModel_Factory(playlistsApiProvider, resourceProvider);
  }

  /**
   * Static so the component can build the model from values it already holds.
   */
  public static PlaylistTrackInfoModel newInstance(PlaylistsApi playlistsApi,
      ResourceProvider resourceProvider) {
    return new PlaylistTrackInfoModel(playlistsApi, resourceProvider);
  }
}
