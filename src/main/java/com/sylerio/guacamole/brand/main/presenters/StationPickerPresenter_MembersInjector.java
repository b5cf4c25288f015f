/*
 * Dagger members injector that fills the four @Inject fields of an existing
 * StationPickerPresenter. It can do this from providers it holds, through injectMembers, or one
 * field at a time through static setters, which the factory also calls. Fields are written
 * directly, so they must stay visible within the package.
 */
package com.sylerio.guacamole.brand.main.presenters;

import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.storage.UserPreferences;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationPickerPresenter_MembersInjector implements MembersInjector<StationPickerPresenter> {
  /**
   * Providers are held as given and read only when injectMembers runs.
   */
  private final Provider<StationPickerItemsModel> mStationPickerItemsModelProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<UserPreferences> mPreferencesProvider;

  private final Provider<DefaultBrandProvider> mDefaultBrandProvider;

  public StationPickerPresenter_MembersInjector(
      Provider<StationPickerItemsModel> mStationPickerItemsModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<UserPreferences> mPreferencesProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    this.mStationPickerItemsModelProvider = mStationPickerItemsModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mDefaultBrandProvider = mDefaultBrandProvider;
  }

  /**
   * Wraps the providers in a new injector without reading them.
   */
  public static MembersInjector<StationPickerPresenter> create(
      Provider<StationPickerItemsModel> mStationPickerItemsModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<UserPreferences> mPreferencesProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    return new StationPickerPresenter_MembersInjector(mStationPickerItemsModelProvider, mErrorHandlerProvider, mPreferencesProvider, mDefaultBrandProvider);
  }

  /**
   * Fills the fields in the order model, error handler, preferences, brand provider, reading each
   * provider once per call.
   */
  @Override
  public void injectMembers(StationPickerPresenter instance) {
    injectMStationPickerItemsModel(instance, mStationPickerItemsModelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMDefaultBrandProvider(instance, mDefaultBrandProvider.get());
  }

  /**
   * Each static setter overwrites the field with the given value, with no null check.
   */
  public static void injectMStationPickerItemsModel(StationPickerPresenter instance,
      StationPickerItemsModel mStationPickerItemsModel) {
    instance.mStationPickerItemsModel = mStationPickerItemsModel;
  }

  public static void injectMErrorHandler(StationPickerPresenter instance,
      ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMPreferences(StationPickerPresenter instance,
      UserPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMDefaultBrandProvider(StationPickerPresenter instance,
      DefaultBrandProvider mDefaultBrandProvider) {
    instance.mDefaultBrandProvider = mDefaultBrandProvider;
  }
}
