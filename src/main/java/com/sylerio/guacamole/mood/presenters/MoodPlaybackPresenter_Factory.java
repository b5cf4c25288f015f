/*
 * Builds MoodPlaybackPresenter instances for dependency injection. It holds one Provider per
 * injected field, and get() creates a presenter with the no-argument constructor, then fills each
 * field through the static setters of MoodPlaybackPresenter_MembersInjector. Fields are set only
 * after construction, so the presenter's constructor cannot use them, and each get() call builds a
 * fresh presenter.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component obtains a presenter by calling get().
 */
public final class MoodPlaybackPresenter_Factory implements Factory<MoodPlaybackPresenter> {
  /**
   * Providers are held rather than values, so each dependency is requested anew on every get()
   * call.
   */
  private final Provider<ITracklistObservable> mTracklistObservableProvider;

  private final Provider<IStreamMultiplexer> mStreamMultiplexerProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  /**
   * Supplies the String that becomes the presenter's mood station id.
   */
  private final Provider<String> mMoodStationIdProvider;

  private final Provider<MoodTrackInfoModel> mTrackInfoModelProvider;

  private final Provider<MoodPlaybarPresenter> mPlaybarPresenterProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<MoodsModel> mMoodsModelProvider;

  private final Provider<ForegroundAnalytics> mAnalyticsProvider;

  /**
   * Stores the nine providers in the order the presenter's fields are declared; create() passes
   * them through unchanged.
   */
  public MoodPlaybackPresenter_Factory(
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

  @Override
  public MoodPlaybackPresenter get() {
    // Constructs first: every injected field is null until the setters below run, so the presenter
    // must not be used before get() returns.
    MoodPlaybackPresenter instance = newInstance();
    // Each provider is read once per get() call and its value is handed to the matching setter, in
    // field declaration order.
    MoodPlaybackPresenter_MembersInjector.injectMTracklistObservable(
        instance, mTracklistObservableProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMStreamMultiplexer(
        instance, mStreamMultiplexerProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMStreamObservable(
        instance, mStreamObservableProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMMoodStationId(
        instance, mMoodStationIdProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMTrackInfoModel(
        instance, mTrackInfoModelProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMPlaybarPresenter(
        instance, mPlaybarPresenterProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMRetryHandler(
        instance, mRetryHandlerProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMMoodsModel(instance, mMoodsModelProvider.get());
    MoodPlaybackPresenter_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the given providers; no presenter is built until get() is
   * called.
   */
  public static MoodPlaybackPresenter_Factory create(
      Provider<ITracklistObservable> mTracklistObservableProvider,
      Provider<IStreamMultiplexer> mStreamMultiplexerProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<String> mMoodStationIdProvider,
      Provider<MoodTrackInfoModel> mTrackInfoModelProvider,
      Provider<MoodPlaybarPresenter> mPlaybarPresenterProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<MoodsModel> mMoodsModelProvider,
      Provider<ForegroundAnalytics> mAnalyticsProvider) {
    return new MoodPlaybackPresenter_Factory(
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
   * Calls the package-private constructor, which leaves every injected field unset.
   */
  public static MoodPlaybackPresenter newInstance() {
    return new MoodPlaybackPresenter();
  }
}
