/*
 * Builds StationPickerItemPresenter instances for Dagger from seven held providers. get() creates
 * the object with the no-argument constructor and then sets each injected field through the
 * members injector's static methods. The factory keeps no instance, so each get() returns a new
 * presenter and asks every provider for a value again.
 */
package com.sylerio.guacamole.brand.main.presenters;

import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.tracks.CurrentTrackApi;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StationPickerItemPresenter_Factory implements Factory<StationPickerItemPresenter> {
  /**
   * Providers are stored unresolved and asked for values only inside get(), so building the
   * factory creates no dependency.
   */
  private final Provider<Observable<CurrentTrackApi>> mCurrentTrackApiObservableProvider;

  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<AnalyticsLogger> mAnalyticsLoggerProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  /**
   * Parameters arrive in the same order as the presenter's injected fields are declared, and
   * create() passes them in that order too.
   */
  public StationPickerItemPresenter_Factory(
      Provider<Observable<CurrentTrackApi>> mCurrentTrackApiObservableProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IStreamObservable> mStreamObservableProvider, Provider<Brand> mBrandProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<AnalyticsLogger> mAnalyticsLoggerProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    this.mCurrentTrackApiObservableProvider = mCurrentTrackApiObservableProvider;
    this.mLiveEpisodeObservableProvider = mLiveEpisodeObservableProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mBrandProvider = mBrandProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mAnalyticsLoggerProvider = mAnalyticsLoggerProvider;
    this.localizationModelProvider = localizationModelProvider;
  }

  @Override
  public StationPickerItemPresenter get() {
    // The new presenter has all seven fields null here; onAttach must not run until the steps
    // below have set them.
    StationPickerItemPresenter instance = newInstance();
    StationPickerItemPresenter_MembersInjector.injectMCurrentTrackApiObservable(instance, mCurrentTrackApiObservableProvider.get());
    StationPickerItemPresenter_MembersInjector.injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    StationPickerItemPresenter_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    StationPickerItemPresenter_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    StationPickerItemPresenter_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    StationPickerItemPresenter_MembersInjector.injectMAnalyticsLogger(instance, mAnalyticsLoggerProvider.get());
    // Injection follows field order; none of these setters reads another field, so the order has
    // no effect on the result.
    StationPickerItemPresenter_MembersInjector.injectLocalizationModel(instance, localizationModelProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the given providers in a new factory.
   */
  public static StationPickerItemPresenter_Factory create(
      Provider<Observable<CurrentTrackApi>> mCurrentTrackApiObservableProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IStreamObservable> mStreamObservableProvider, Provider<Brand> mBrandProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<AnalyticsLogger> mAnalyticsLoggerProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    return new StationPickerItemPresenter_Factory(mCurrentTrackApiObservableProvider, mLiveEpisodeObservableProvider, mStreamObservableProvider, mBrandProvider, mRetryHandlerProvider, mAnalyticsLoggerProvider, localizationModelProvider);
  }

  /**
   * Returns a presenter with no fields injected; callers must inject it before use.
   */
  public static StationPickerItemPresenter newInstance() {
    return new StationPickerItemPresenter();
  }
}
