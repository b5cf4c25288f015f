/*
 * Sets the six injected fields of an existing PlaylistTracklistModel, either all together through
 * injectMembers or one at a time through the static methods the factory also calls. The setters
 * write the model's fields directly, so those fields must stay non-private and the classes must
 * share a package. Each provider is asked for a value every time injectMembers runs.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistTracklistModel_MembersInjector
    implements MembersInjector<PlaylistTracklistModel> {
  private final Provider<MetadataModel> mMetadataModelProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<String> mMoodStationIdProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  private final Provider<TrackDetailsModel> trackDetailsModelProvider;

  public PlaylistTracklistModel_MembersInjector(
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

  public static MembersInjector<PlaylistTracklistModel> create(
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<String> mMoodStationIdProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    return new PlaylistTracklistModel_MembersInjector(
        mMetadataModelProvider,
        mStreamObservableProvider,
        mRetryHandlerProvider,
        mMoodStationIdProvider,
        trackInfoModelProvider,
        trackDetailsModelProvider);
  }

  /**
   * Running this again replaces the fields. A tracklist chain that was already built keeps the
   * metadata, stream and retry objects it was created from.
   */
  @Override
  public void injectMembers(PlaylistTracklistModel instance) {
    injectMMetadataModel(instance, mMetadataModelProvider.get());
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMMoodStationId(instance, mMoodStationIdProvider.get());
    injectTrackInfoModel(instance, trackInfoModelProvider.get());
    injectTrackDetailsModel(instance, trackDetailsModelProvider.get());
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectMMetadataModel(
      PlaylistTracklistModel instance, MetadataModel mMetadataModel) {
    instance.mMetadataModel = mMetadataModel;
  }

  public static void injectMStreamObservable(
      PlaylistTracklistModel instance, IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMRetryHandler(
      PlaylistTracklistModel instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  /**
   * The tracklist compares this id with the id of each playing PlaylistStreamIdentifier, so a
   * wrong id means the station never counts as playing.
   */
  public static void injectMMoodStationId(
      PlaylistTracklistModel instance, String mMoodStationId) {
    instance.mMoodStationId = mMoodStationId;
  }

  public static void injectTrackInfoModel(
      PlaylistTracklistModel instance, PlaylistTrackInfoModel trackInfoModel) {
    instance.trackInfoModel = trackInfoModel;
  }

  public static void injectTrackDetailsModel(
      PlaylistTracklistModel instance, TrackDetailsModel trackDetailsModel) {
    instance.trackDetailsModel = trackDetailsModel;
  }
}
