/*
 * Builds SettingsPresenter instances for Dagger from ten providers. Each get call creates a new
 * presenter through the no-argument constructor. It then sets every injectable field by calling
 * the static setters of SettingsPresenter_MembersInjector with values pulled from the providers.
 * The factory keeps no instance, so each call returns a different presenter; any single-instance
 * behavior tied to the presenter's scope annotation lies outside this class.
 */
package com.sylerio.guacamole.settings.presenters;

import com.global.core.VersionUtils;
import com.global.core.injection.SchedulersProvider;
import com.global.corecontracts.configuration.GlobalConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.storage.Preferences;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel;
import com.sylerio.guacamole.userconsent.GetSourcePointParamsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<GlobalConfigInteractor> mGlobalConfigInteractorProvider;

  private final Provider<StationPickerItemsModel> mStationPickerItemsModelProvider;

  private final Provider<ForegroundAnalytics> mForegroundAnalyticsProvider;

  private final Provider<DefaultBrandProvider> mDefaultBrandProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<GetSourcePointParamsInteractor> sourcePointParamsInteractorProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  private final Provider<VersionUtils> versionUtilsProvider;

  /**
   * Parameter order must match create and the field assignments below. The providers are only
   * stored, and none is called until get runs.
   */
  public SettingsPresenter_Factory(Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<GlobalConfigInteractor> mGlobalConfigInteractorProvider,
      Provider<StationPickerItemsModel> mStationPickerItemsModelProvider,
      Provider<ForegroundAnalytics> mForegroundAnalyticsProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetSourcePointParamsInteractor> sourcePointParamsInteractorProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<VersionUtils> versionUtilsProvider) {
    this.mSignInUserModelProvider = mSignInUserModelProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mGlobalConfigInteractorProvider = mGlobalConfigInteractorProvider;
    this.mStationPickerItemsModelProvider = mStationPickerItemsModelProvider;
    this.mForegroundAnalyticsProvider = mForegroundAnalyticsProvider;
    this.mDefaultBrandProvider = mDefaultBrandProvider;
    this.schedulersProvider = schedulersProvider;
    this.sourcePointParamsInteractorProvider = sourcePointParamsInteractorProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
    this.versionUtilsProvider = versionUtilsProvider;
  }

  /**
   * Produces a fully injected presenter on every call, pulling one value from each provider. A
   * presenter is only usable once this returns, because onAttach immediately dereferences
   * mPreferences, mGlobalConfigInteractor and others.
   */
  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = newInstance();
    // Goes through the members injector's static setters instead of assigning fields directly.
    // This path and injectMembers therefore share one place per field and set the same ten fields
    // in the same order.
    SettingsPresenter_MembersInjector.injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    SettingsPresenter_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    SettingsPresenter_MembersInjector.injectMGlobalConfigInteractor(instance, mGlobalConfigInteractorProvider.get());
    SettingsPresenter_MembersInjector.injectMStationPickerItemsModel(instance, mStationPickerItemsModelProvider.get());
    SettingsPresenter_MembersInjector.injectMForegroundAnalytics(instance, mForegroundAnalyticsProvider.get());
    SettingsPresenter_MembersInjector.injectMDefaultBrandProvider(instance, mDefaultBrandProvider.get());
    SettingsPresenter_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    SettingsPresenter_MembersInjector.injectSourcePointParamsInteractor(instance, sourcePointParamsInteractorProvider.get());
    SettingsPresenter_MembersInjector.injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
    SettingsPresenter_MembersInjector.injectVersionUtils(instance, versionUtilsProvider.get());
    // Every field has now been assigned, though a provider that returned null leaves its field
    // null.
    return instance;
  }

  /**
   * Returns a new factory over the given providers with no caching or validation added.
   */
  public static SettingsPresenter_Factory create(
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<Preferences> mPreferencesProvider,
      Provider<GlobalConfigInteractor> mGlobalConfigInteractorProvider,
      Provider<StationPickerItemsModel> mStationPickerItemsModelProvider,
      Provider<ForegroundAnalytics> mForegroundAnalyticsProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<GetSourcePointParamsInteractor> sourcePointParamsInteractorProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<VersionUtils> versionUtilsProvider) {
    return new SettingsPresenter_Factory(mSignInUserModelProvider, mPreferencesProvider, mGlobalConfigInteractorProvider, mStationPickerItemsModelProvider, mForegroundAnalyticsProvider, mDefaultBrandProvider, schedulersProvider, sourcePointParamsInteractorProvider, featuresConfigModelProvider, versionUtilsProvider);
  }

  /**
   * Returns a bare presenter whose injected fields are all still null. Callers must inject it
   * before calling onAttach, or the first preference read fails.
   */
  public static SettingsPresenter newInstance() {
    return new SettingsPresenter();
  }
}
