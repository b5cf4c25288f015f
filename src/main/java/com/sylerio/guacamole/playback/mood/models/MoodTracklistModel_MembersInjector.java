/*
 * Sets the five dependency fields of an existing MoodTracklistModel in one of two ways.
 * injectMembers() sets them all at once, resolving each stored provider once. Alternatively, the
 * static setters that MoodTracklistModel_Factory.get() calls directly set them one at a time. The
 * setters assign straight to the model's fields with no checks, so any value passed, including
 * null, is stored. A new field in MoodTracklistModel needs a provider, a setter and a call added
 * in both this class and the factory.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodTracklistModel_MembersInjector
    implements MembersInjector<MoodTracklistModel> {
  private final Provider<TrackDetailsModel> mTrackDetailsModelProvider;

  private final Provider<MetadataModel> mMetadataModelProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<String> mMoodStationIdProvider;

  public MoodTracklistModel_MembersInjector(
      Provider<TrackDetailsModel> mTrackDetailsModelProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider, Provider<String> mMoodStationIdProvider) {
    this.mTrackDetailsModelProvider = mTrackDetailsModelProvider;
    this.mMetadataModelProvider = mMetadataModelProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mMoodStationIdProvider = mMoodStationIdProvider;
  }

  public static MembersInjector<MoodTracklistModel> create(
      Provider<TrackDetailsModel> mTrackDetailsModelProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider, Provider<String> mMoodStationIdProvider) {
    return new MoodTracklistModel_MembersInjector(mTrackDetailsModelProvider,
        mMetadataModelProvider, mStreamObservableProvider, mRetryHandlerProvider,
        mMoodStationIdProvider);
  }

  @Override
  public void injectMembers(MoodTracklistModel instance) {
    // The order mirrors the factory. The retry handler set here is the rx package variant that the
    // model passes to retryWhen.
    injectMTrackDetailsModel(instance, mTrackDetailsModelProvider.get());
    injectMMetadataModel(instance, mMetadataModelProvider.get());
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMMoodStationId(instance, mMoodStationIdProvider.get());
  }

  public static void injectMTrackDetailsModel(
      MoodTracklistModel instance, TrackDetailsModel mTrackDetailsModel) {
    instance.mTrackDetailsModel = mTrackDetailsModel;
  }

  public static void injectMMetadataModel(
      MoodTracklistModel instance, MetadataModel mMetadataModel) {
    instance.mMetadataModel = mMetadataModel;
  }

  public static void injectMStreamObservable(
      MoodTracklistModel instance, IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMRetryHandler(
      MoodTracklistModel instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  /**
   * The id written here is later compared with equals against the station id of each MOOD stream
   * status.
   */
  public static void injectMMoodStationId(MoodTracklistModel instance, String mMoodStationId) {
    instance.mMoodStationId = mMoodStationId;
  }
}
