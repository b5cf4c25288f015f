/*
 * Builds MoodTracklistModel objects. get() runs the empty constructor and then sets the model's
 * five fields through the static setters of MoodTracklistModel_MembersInjector, asking each stored
 * provider once per call. MoodTracklistModel builds its tracklist stream from these fields, so
 * that stream should only be requested after get() returns the filled instance.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodTracklistModel_Factory implements Factory<MoodTracklistModel> {
  private final Provider<TrackDetailsModel> mTrackDetailsModelProvider;

  private final Provider<MetadataModel> mMetadataModelProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  /**
   * This provider is keyed only by the type String, so whichever String the component binds
   * decides which station the tracklist follows.
   */
  private final Provider<String> mMoodStationIdProvider;

  public MoodTracklistModel_Factory(Provider<TrackDetailsModel> mTrackDetailsModelProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider, Provider<String> mMoodStationIdProvider) {
    this.mTrackDetailsModelProvider = mTrackDetailsModelProvider;
    this.mMetadataModelProvider = mMetadataModelProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mMoodStationIdProvider = mMoodStationIdProvider;
  }

  @Override
  public MoodTracklistModel get() {
    // Constructed first and filled afterwards, so the model's constructor sees none of the five
    // fields.
    MoodTracklistModel instance = newInstance();
    MoodTracklistModel_MembersInjector.injectMTrackDetailsModel(
        instance, mTrackDetailsModelProvider.get());
    MoodTracklistModel_MembersInjector.injectMMetadataModel(
        instance, mMetadataModelProvider.get());
    MoodTracklistModel_MembersInjector.injectMStreamObservable(
        instance, mStreamObservableProvider.get());
    MoodTracklistModel_MembersInjector.injectMRetryHandler(
        instance, mRetryHandlerProvider.get());
    // The station id is set last. If any earlier provider throws, the model is never returned.
    MoodTracklistModel_MembersInjector.injectMMoodStationId(
        instance, mMoodStationIdProvider.get());
    return instance;
  }

  public static MoodTracklistModel_Factory create(
      Provider<TrackDetailsModel> mTrackDetailsModelProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider, Provider<String> mMoodStationIdProvider) {
    return new MoodTracklistModel_Factory(mTrackDetailsModelProvider, mMetadataModelProvider,
        mStreamObservableProvider, mRetryHandlerProvider, mMoodStationIdProvider);
  }

  /**
   * A model created here on its own has none of the five fields set by this factory. It must be
   * injected before its tracklist is requested.
   */
  public static MoodTracklistModel newInstance() {
    return new MoodTracklistModel();
  }
}
