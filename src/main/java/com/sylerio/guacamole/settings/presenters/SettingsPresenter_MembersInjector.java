/*
 * Writes SettingsPresenter's ten injectable fields from Dagger providers. An injector built by the
 * constructor or create stores the providers. Each injectMembers call fetches one value from each
 * provider and assigns it through the matching static setter. SettingsPresenter_Factory calls
 * these same static setters after constructing a presenter, so both ways of building a presenter
 * depend on them. A field renamed or retyped in SettingsPresenter means updating its setter here,
 * and both paths then follow.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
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
   * Only stores references. A null provider is not rejected here and would fail later, when
   * injectMembers calls get on it.
   */
  public SettingsPresenter_MembersInjector(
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
   * Returns a new injector typed as the MembersInjector interface, with nothing added beyond the
   * constructor.
   */
  public static MembersInjector<SettingsPresenter> create(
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
    return new SettingsPresenter_MembersInjector(mSignInUserModelProvider, mPreferencesProvider, mGlobalConfigInteractorProvider, mStationPickerItemsModelProvider, mForegroundAnalyticsProvider, mDefaultBrandProvider, schedulersProvider, sourcePointParamsInteractorProvider, featuresConfigModelProvider, versionUtilsProvider);
  }

  /**
   * Calls get on each provider once per call, in the written order. Re-injecting a presenter
   * overwrites all ten fields with the providers' current values. An exception from one provider
   * leaves the later fields unchanged.
   */
  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMGlobalConfigInteractor(instance, mGlobalConfigInteractorProvider.get());
    injectMStationPickerItemsModel(instance, mStationPickerItemsModelProvider.get());
    injectMForegroundAnalytics(instance, mForegroundAnalyticsProvider.get());
    injectMDefaultBrandProvider(instance, mDefaultBrandProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectSourcePointParamsInteractor(instance, sourcePointParamsInteractorProvider.get());
    injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
    injectVersionUtils(instance, versionUtilsProvider.get());
  }

  /**
   * Each setter assigns one field directly with no null check, so the target field must be visible
   * from this package.
   */
  public static void injectMSignInUserModel(SettingsPresenter instance,
      ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }

  public static void injectMPreferences(SettingsPresenter instance, Preferences mPreferences) {
    // onAttach reads this field before anything else, so it must be set before a view is attached.
    instance.mPreferences = mPreferences;
  }

  public static void injectMGlobalConfigInteractor(SettingsPresenter instance,
      GlobalConfigInteractor mGlobalConfigInteractor) {
    // Supplies the feature configuration that onAttach and the ready callback use for feedback
    // details and legal links.
    instance.mGlobalConfigInteractor = mGlobalConfigInteractor;
  }

  public static void injectMStationPickerItemsModel(SettingsPresenter instance,
      StationPickerItemsModel mStationPickerItemsModel) {
    // Its station-items observable is subscribed per attached view to fill view.setData.
    instance.mStationPickerItemsModel = mStationPickerItemsModel;
  }

  public static void injectMForegroundAnalytics(SettingsPresenter instance,
      ForegroundAnalytics mForegroundAnalytics) {
    instance.mForegroundAnalytics = mForegroundAnalytics;
  }

  public static void injectMDefaultBrandProvider(SettingsPresenter instance,
      DefaultBrandProvider mDefaultBrandProvider) {
    instance.mDefaultBrandProvider = mDefaultBrandProvider;
  }

  public static void injectSchedulersProvider(SettingsPresenter instance,
      SchedulersProvider schedulersProvider) {
    // Provides the main scheduler on which station items reach the view.
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectSourcePointParamsInteractor(SettingsPresenter instance,
      GetSourcePointParamsInteractor sourcePointParamsInteractor) {
    // Used only when the user-consent entry is clicked, to fetch parameters for the consent form.
    instance.sourcePointParamsInteractor = sourcePointParamsInteractor;
  }

  public static void injectFeaturesConfigModel(SettingsPresenter instance,
      IFeaturesConfigModel featuresConfigModel) {
    // Its Alexa flag decides whether the ready callback disables Alexa in the view.
    instance.featuresConfigModel = featuresConfigModel;
  }

  public static void injectVersionUtils(SettingsPresenter instance, VersionUtils versionUtils) {
    // Supplies the app version that onAttach sends with the feedback details.
    instance.versionUtils = versionUtils;
  }
}
