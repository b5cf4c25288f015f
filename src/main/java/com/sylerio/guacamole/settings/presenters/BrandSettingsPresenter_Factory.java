/*
 * Builds a BrandSettingsPresenter for dependency injection. The constructor keeps ten providers,
 * one per injected field. get() creates the presenter with its empty constructor and then sets
 * each field through the static inject methods of BrandSettingsPresenter_MembersInjector. Each
 * get() asks every provider once, so whether two presenters share a dependency depends on those
 * providers. create() is a static route to the same constructor with the same argument order.
 */
package com.sylerio.guacamole.settings.presenters;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx2.ErrorHandler;
import com.global.error.rx2.RetryHandler;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.Preferences;
import com.global.notification.push.PushNotificationSubscriber;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.brand.DefaultBrandProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandSettingsPresenter_Factory implements Factory<BrandSettingsPresenter> {
  private final Provider<ForegroundAnalytics> mAnalyticsProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider;

  private final Provider<RetryHandler> mRetryHandlerProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<PushNotificationSubscriber> mPushNotificationSubscriberProvider;

  private final Provider<DefaultBrandProvider> mDefaultBrandProvider;

  /**
   * Every argument has a distinct type, so a misordered call fails to compile instead of wiring
   * the wrong dependency.
   */
  public BrandSettingsPresenter_Factory(Provider<ForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider, Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<RetryHandler> mRetryHandlerProvider, Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<PushNotificationSubscriber> mPushNotificationSubscriberProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mBrandProvider = mBrandProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
    this.mBrandInterProcessPreferencesProvider = mBrandInterProcessPreferencesProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mPushNotificationSubscriberProvider = mPushNotificationSubscriberProvider;
    this.mDefaultBrandProvider = mDefaultBrandProvider;
  }

  @Override
  public BrandSettingsPresenter get() {
    // Fields are filled only after construction, which is why the presenter's constructor does
    // nothing and its HD preference is looked up lazily.
    BrandSettingsPresenter instance = newInstance();
    // Each provider is asked for its value at this point. If one throws, the exception propagates
    // and the partly filled presenter is never returned.
    BrandSettingsPresenter_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMBrandInterProcessPreferences(instance, mBrandInterProcessPreferencesProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMPushNotificationSubscriber(instance, mPushNotificationSubscriberProvider.get());
    BrandSettingsPresenter_MembersInjector.injectMDefaultBrandProvider(instance, mDefaultBrandProvider.get());
    return instance;
  }

  public static BrandSettingsPresenter_Factory create(
      Provider<ForegroundAnalytics> mAnalyticsProvider, Provider<Brand> mBrandProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<RetryHandler> mRetryHandlerProvider, Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<PushNotificationSubscriber> mPushNotificationSubscriberProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    // Static route to the constructor, taking the same ten providers in the same order.
    return new BrandSettingsPresenter_Factory(mAnalyticsProvider, mBrandProvider, mLocalizationModelProvider, mPreferencesProvider, mSignInUserModelProvider, mBrandInterProcessPreferencesProvider, mRetryHandlerProvider, mErrorHandlerProvider, mPushNotificationSubscriberProvider, mDefaultBrandProvider);
  }

  /**
   * Returns a presenter with no fields set. It must have its members injected before onAttach,
   * which uses them right away.
   */
  public static BrandSettingsPresenter newInstance() {
    return new BrandSettingsPresenter();
  }
}
