/*
 * Sets the seven injected fields of an already constructed StationPickerItemPresenter.
 * injectMembers pulls one value from each held provider and routes it through a static setter for
 * that field. The presenter factory calls the same setters, so both construction paths write the
 * fields the same way. Each setter assigns a package-private field directly, which ties this class
 * to the presenter's package.
 */
package com.sylerio.guacamole.brand.main.presenters;

import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.tracks.CurrentTrackApi;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class StationPickerItemPresenter_MembersInjector implements MembersInjector<StationPickerItemPresenter> {
  /**
   * Held unresolved until injectMembers runs, one provider per injected field in declaration
   * order.
   */
  private final Provider<Observable<CurrentTrackApi>> mCurrentTrackApiObservableProvider;

  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<AnalyticsLogger> mAnalyticsLoggerProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  /**
   * Like the factory, takes the providers in the presenter's field order.
   */
  public StationPickerItemPresenter_MembersInjector(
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

  /**
   * Static entry point returning the injector behind the MembersInjector interface.
   */
  public static MembersInjector<StationPickerItemPresenter> create(
      Provider<Observable<CurrentTrackApi>> mCurrentTrackApiObservableProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IStreamObservable> mStreamObservableProvider, Provider<Brand> mBrandProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<AnalyticsLogger> mAnalyticsLoggerProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    return new StationPickerItemPresenter_MembersInjector(mCurrentTrackApiObservableProvider, mLiveEpisodeObservableProvider, mStreamObservableProvider, mBrandProvider, mRetryHandlerProvider, mAnalyticsLoggerProvider, localizationModelProvider);
  }

  /**
   * Asks each provider for a value on every call, so injecting the same presenter twice overwrites
   * its fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(StationPickerItemPresenter instance) {
    injectMCurrentTrackApiObservable(instance, mCurrentTrackApiObservableProvider.get());
    injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMBrand(instance, mBrandProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMAnalyticsLogger(instance, mAnalyticsLoggerProvider.get());
    injectLocalizationModel(instance, localizationModelProvider.get());
  }

  /**
   * onAttach reads this field only when subscribing, so a change after attach does not affect
   * subscriptions already running.
   */
  public static void injectMCurrentTrackApiObservable(StationPickerItemPresenter instance,
      Observable<CurrentTrackApi> mCurrentTrackApiObservable) {
    instance.mCurrentTrackApiObservable = mCurrentTrackApiObservable;
  }

  /**
   * Sets the source that turns a localized station id into its on-air episode.
   */
  public static void injectMLiveEpisodeObservable(StationPickerItemPresenter instance,
      ILiveEpisodeObservable mLiveEpisodeObservable) {
    instance.mLiveEpisodeObservable = mLiveEpisodeObservable;
  }

  /**
   * Sets the stream status source whose emissions onAttach maps to the playing flag.
   */
  public static void injectMStreamObservable(StationPickerItemPresenter instance,
      IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  /**
   * mBrand is read when subscribing and again inside each view's tap listener, so its value at tap
   * time is what the view receives.
   */
  public static void injectMBrand(StationPickerItemPresenter instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }

  /**
   * Sets the handler whose retry policy applies to the track and episode chains but not to the
   * stream status chain.
   */
  public static void injectMRetryHandler(StationPickerItemPresenter instance,
      IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  /**
   * Sets the logger that receives stream status errors in onAttach.
   */
  public static void injectMAnalyticsLogger(StationPickerItemPresenter instance,
      AnalyticsLogger mAnalyticsLogger) {
    instance.mAnalyticsLogger = mAnalyticsLogger;
  }

  /**
   * Sets the source of the localized station whose id selects the on-air episode.
   */
  public static void injectLocalizationModel(StationPickerItemPresenter instance,
      ILocalizationModel localizationModel) {
    instance.localizationModel = localizationModel;
  }
}
