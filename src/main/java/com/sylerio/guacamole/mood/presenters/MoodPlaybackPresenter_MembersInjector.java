/*
 * Fills the injectable fields of an already constructed MoodPlaybackPresenter. An instance built
 * with the nine providers applies all of them in injectMembers. Each static inject method assigns
 * one field, and MoodPlaybackPresenter_Factory.get() calls those same methods directly, so both
 * paths share one setter per field. The setters write the presenter's package-private fields,
 * which is why this class sits in the presenter's package. No value is checked for null, so a
 * provider that yields null leaves its field null.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, which injects fields into a presenter constructed
 * elsewhere.
 */
public final class MoodPlaybackPresenter_MembersInjector
    implements MembersInjector<MoodPlaybackPresenter> {
  /**
   * Mirrors the factory's providers; each one is read on every injectMembers call.
   */
  private final Provider<ITracklistObservable> mTracklistObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<String> mMoodStationIdProvider;

  private final Provider<MoodTrackInfoModel> mTrackInfoModelProvider;

  private final Provider<MoodPlaybarPresenter> mPlaybarPresenterProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<MoodsModel> mMoodsModelProvider;

  private final Provider<ForegroundAnalytics> mAnalyticsProvider;

  /**
   * Only stores the providers; no field of any presenter is set until injectMembers runs.
   */
  public MoodPlaybackPresenter_MembersInjector(
      Provider<ITracklistObservable> mTracklistObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<String> mMoodStationIdProvider,
      Provider<MoodTrackInfoModel> mTrackInfoModelProvider,
      Provider<MoodPlaybarPresenter> mPlaybarPresenterProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<MoodsModel> mMoodsModelProvider,
      Provider<ForegroundAnalytics> mAnalyticsProvider) {
    this.mTracklistObservableProvider = mTracklistObservableProvider;
    this.mStreamMultiplexerProvider = mStreamMultiplexerProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mMoodStationIdProvider = mMoodStationIdProvider;
    this.mTrackInfoModelProvider = mTrackInfoModelProvider;
    this.mPlaybarPresenterProvider = mPlaybarPresenterProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mMoodsModelProvider = mMoodsModelProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  /**
   * Returns the interface type, so callers depend only on injectMembers and not on this class.
   */
  public static MembersInjector<MoodPlaybackPresenter> create(
      Provider<ITracklistObservable> mTracklistObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<String> mMoodStationIdProvider,
      Provider<MoodTrackInfoModel> mTrackInfoModelProvider,
      Provider<MoodPlaybarPresenter> mPlaybarPresenterProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<MoodsModel> mMoodsModelProvider,
      Provider<ForegroundAnalytics> mAnalyticsProvider) {
    return new MoodPlaybackPresenter_MembersInjector(
        mTracklistObservableProvider,
        mStreamMultiplexerProvider,
        mStreamObservableProvider,
        mMoodStationIdProvider,
        mTrackInfoModelProvider,
        mPlaybarPresenterProvider,
        mRetryHandlerProvider,
        mMoodsModelProvider,
        mAnalyticsProvider);
  }

  /**
   * Reads every provider and assigns all nine fields in declaration order. Calling it again on the
   * same presenter overwrites each field with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(MoodPlaybackPresenter instance) {
    injectMTracklistObservable(instance, mTracklistObservableProvider.get());
    injectMStreamMultiplexer(instance, mStreamMultiplexerProvider.get());
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMMoodStationId(instance, mMoodStationIdProvider.get());
    injectMTrackInfoModel(instance, mTrackInfoModelProvider.get());
    injectMPlaybarPresenter(instance, mPlaybarPresenterProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMMoodsModel(instance, mMoodsModelProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
  }

  /**
   * Each static setter only assigns its field; it neither checks nor transforms the value.
   */
  public static void injectMTracklistObservable(
      MoodPlaybackPresenter instance, ITracklistObservable mTracklistObservable) {
    instance.mTracklistObservable = mTracklistObservable;
  }

  public static void injectMStreamMultiplexer(
      MoodPlaybackPresenter instance, IStreamMultiplexer mStreamMultiplexer) {
    instance.mStreamMultiplexer = mStreamMultiplexer;
  }

  public static void injectMStreamObservable(
      MoodPlaybackPresenter instance, IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  /**
   * The station id is a plain String, so it is matched to this field by the setter rather than by
   * type; the value passed here is the id the presenter plays and compares stream identifiers
   * against.
   */
  public static void injectMMoodStationId(MoodPlaybackPresenter instance, String mMoodStationId) {
    instance.mMoodStationId = mMoodStationId;
  }

  public static void injectMTrackInfoModel(
      MoodPlaybackPresenter instance, MoodTrackInfoModel mTrackInfoModel) {
    instance.mTrackInfoModel = mTrackInfoModel;
  }

  public static void injectMPlaybarPresenter(
      MoodPlaybackPresenter instance, MoodPlaybarPresenter mPlaybarPresenter) {
    instance.mPlaybarPresenter = mPlaybarPresenter;
  }

  public static void injectMRetryHandler(
      MoodPlaybackPresenter instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  public static void injectMMoodsModel(MoodPlaybackPresenter instance, MoodsModel mMoodsModel) {
    instance.mMoodsModel = mMoodsModel;
  }

  /**
   * Last of the nine setters, and the factory also calls it last, so analytics is the final field
   * set before the presenter is returned.
   */
  public static void injectMAnalytics(MoodPlaybackPresenter instance, ForegroundAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }
}
