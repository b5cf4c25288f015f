/*
 * Sets the injectable fields of a BrandSettingsPresenter from ten Dagger providers. The
 * constructor or create stores the providers without calling them. Each injectMembers call then
 * asks every provider for a value once and writes it through the matching static setter. The
 * static setters can also be called alone to set one field on an existing presenter. Whether a
 * provider hands back a new object or a shared one on each get is decided by that provider, not by
 * this class.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandSettingsPresenter_MembersInjector implements MembersInjector<BrandSettingsPresenter> {
  private final Provider<ForegroundAnalytics> mAnalyticsProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  /**
   * Supplies an IBrandPreferences, a different type from the plain Preferences supplied by
   * mPreferencesProvider. Both are injected into separate presenter fields.
   */
  private final Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider;

  private final Provider<RetryHandler> mRetryHandlerProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<PushNotificationSubscriber> mPushNotificationSubscriberProvider;

  /**
   * Holds a Provider whose get returns the DefaultBrandProvider object that ends up in the
   * presenter. Despite its name, this field is not itself a DefaultBrandProvider.
   */
  private final Provider<DefaultBrandProvider> mDefaultBrandProvider;

  /**
   * Only stores references. A null provider is not rejected here and would surface as a
   * NullPointerException the first time injectMembers calls get on it.
   */
  public BrandSettingsPresenter_MembersInjector(
      Provider<ForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<RetryHandler> mRetryHandlerProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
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

  /**
   * Returns a new injector typed as the MembersInjector interface. It adds no checks or caching
   * beyond the constructor, so each call yields a separate injector over the same providers.
   */
  public static MembersInjector<BrandSettingsPresenter> create(
      Provider<ForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<RetryHandler> mRetryHandlerProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<PushNotificationSubscriber> mPushNotificationSubscriberProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    return new BrandSettingsPresenter_MembersInjector(mAnalyticsProvider, mBrandProvider, mLocalizationModelProvider, mPreferencesProvider, mSignInUserModelProvider, mBrandInterProcessPreferencesProvider, mRetryHandlerProvider, mErrorHandlerProvider, mPushNotificationSubscriberProvider, mDefaultBrandProvider);
  }

  /**
   * Calls get on each of the ten providers exactly once per call, in the order written, and
   * assigns each result to the presenter. Injecting the same presenter twice replaces all ten
   * fields with whatever the providers return the second time. If a provider throws partway
   * through, the fields before it stay set and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(BrandSettingsPresenter instance) {
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMBrand(instance, mBrandProvider.get());
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    injectMBrandInterProcessPreferences(instance, mBrandInterProcessPreferencesProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMPushNotificationSubscriber(instance, mPushNotificationSubscriberProvider.get());
    injectMDefaultBrandProvider(instance, mDefaultBrandProvider.get());
  }

  /**
   * Each static setter writes a single field directly, so the presenter's fields must be visible
   * from this package. Passing null simply stores null, because no check is made.
   */
  public static void injectMAnalytics(BrandSettingsPresenter instance, ForegroundAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMBrand(BrandSettingsPresenter instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }

  public static void injectMLocalizationModel(BrandSettingsPresenter instance,
      ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMPreferences(BrandSettingsPresenter instance, Preferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMSignInUserModel(BrandSettingsPresenter instance,
      ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }

  public static void injectMBrandInterProcessPreferences(BrandSettingsPresenter instance,
      IBrandPreferences mBrandInterProcessPreferences) {
    // Stored under a field name separate from mPreferences, so the presenter can use both
    // preference objects side by side.
    instance.mBrandInterProcessPreferences = mBrandInterProcessPreferences;
  }

  public static void injectMRetryHandler(BrandSettingsPresenter instance, RetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  public static void injectMErrorHandler(BrandSettingsPresenter instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMPushNotificationSubscriber(BrandSettingsPresenter instance,
      PushNotificationSubscriber mPushNotificationSubscriber) {
    instance.mPushNotificationSubscriber = mPushNotificationSubscriber;
  }

  public static void injectMDefaultBrandProvider(BrandSettingsPresenter instance,
      DefaultBrandProvider mDefaultBrandProvider) {
    // This is the last field written by injectMembers, so it is the one left unset if an earlier
    // provider fails.
    instance.mDefaultBrandProvider = mDefaultBrandProvider;
  }
}
