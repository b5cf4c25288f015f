/*
 * Dagger factory for PlaylistTracklistModel. It calls the no-argument constructor and then fills
 * each injected field from its provider through the members injector's static setters. get() asks
 * every provider again on each call, so whether two models share a dependency depends on how that
 * provider is scoped. The constructor and create only store the six providers.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistTracklistModel_Factory implements Factory<PlaylistTracklistModel> {
  private final Provider<MetadataModel> mMetadataModelProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<String> mMoodStationIdProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  private final Provider<TrackDetailsModel> trackDetailsModelProvider;

  public PlaylistTracklistModel_Factory(
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<String> mMoodStationIdProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    this.mMetadataModelProvider = mMetadataModelProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mMoodStationIdProvider = mMoodStationIdProvider;
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.trackDetailsModelProvider = trackDetailsModelProvider;
  }

  /**
   * Fields are set after construction, so the model's constructor cannot use them. The model first
   * reads them when getTracklistObservable builds its chain.
   */
  @Override
  public PlaylistTracklistModel get() {
    PlaylistTracklistModel instance = newInstance();
    PlaylistTracklistModel_MembersInjector.injectMMetadataModel(
        instance, mMetadataModelProvider.get());
    PlaylistTracklistModel_MembersInjector.injectMStreamObservable(
        instance, mStreamObservableProvider.get());
    PlaylistTracklistModel_MembersInjector.injectMRetryHandler(
        instance, mRetryHandlerProvider.get());
    PlaylistTracklistModel_MembersInjector.injectMMoodStationId(
        instance, mMoodStationIdProvider.get());
    PlaylistTracklistModel_MembersInjector.injectTrackInfoModel(
        instance, trackInfoModelProvider.get());
    PlaylistTracklistModel_MembersInjector.injectTrackDetailsModel(
        instance, trackDetailsModelProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static PlaylistTracklistModel_Factory create(
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<String> mMoodStationIdProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    return new PlaylistTracklistModel_Factory(
        mMetadataModelProvider,
        mStreamObservableProvider,
        mRetryHandlerProvider,
        mMoodStationIdProvider,
        trackInfoModelProvider,
        trackDetailsModelProvider);
  }

  /**
   * Returns a model with every injected field still null. Callers must inject it before calling
   * getTracklistObservable.
   */
  public static PlaylistTracklistModel newInstance() {
    return new PlaylistTracklistModel();
  }
}
