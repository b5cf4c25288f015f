/*
 * Dagger factory that builds a StationPickerPresenter with its no-argument constructor and then
 * sets its four injected fields from providers. Each call to get() asks every provider for a value
 * once.
 */
package com.sylerio.guacamole.brand.main.presenters;

import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.storage.UserPreferences;
import com.sylerio.guacamole.brand.DefaultBrandProvider;
import com.sylerio.guacamole.brand.main.models.StationPickerItemsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationPickerPresenter_Factory implements Factory<StationPickerPresenter> {
  /**
   * Providers are held unevaluated and are asked for values only when get() builds a presenter.
   */
  private final Provider<StationPickerItemsModel> mStationPickerItemsModelProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<UserPreferences> mPreferencesProvider;

  private final Provider<DefaultBrandProvider> mDefaultBrandProvider;

  public StationPickerPresenter_Factory(
      Provider<StationPickerItemsModel> mStationPickerItemsModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<UserPreferences> mPreferencesProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    this.mStationPickerItemsModelProvider = mStationPickerItemsModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mDefaultBrandProvider = mDefaultBrandProvider;
  }

  @Override
  public StationPickerPresenter get() {
    // The constructor runs before any field is set, so it cannot use the injected dependencies.
    // The static setters of the members injector then fill them in order.
    StationPickerPresenter instance = newInstance();
    StationPickerPresenter_MembersInjector.injectMStationPickerItemsModel(instance, mStationPickerItemsModelProvider.get());
    StationPickerPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    StationPickerPresenter_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    StationPickerPresenter_MembersInjector.injectMDefaultBrandProvider(instance, mDefaultBrandProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static StationPickerPresenter_Factory create(
      Provider<StationPickerItemsModel> mStationPickerItemsModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<UserPreferences> mPreferencesProvider,
      Provider<DefaultBrandProvider> mDefaultBrandProvider) {
    return new StationPickerPresenter_Factory(mStationPickerItemsModelProvider, mErrorHandlerProvider, mPreferencesProvider, mDefaultBrandProvider);
  }

  /**
   * Returns a bare presenter whose injected fields are all null until something injects them.
   */
  public static StationPickerPresenter newInstance() {
    return new StationPickerPresenter();
  }
}
