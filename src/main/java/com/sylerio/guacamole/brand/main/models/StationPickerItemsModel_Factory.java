/*
 * Creates StationPickerItemsModel instances for Dagger: a new object from the no-argument
 * constructor, then its StationsModel field filled from the held provider.
 */
package com.sylerio.guacamole.brand.main.models;

import com.global.stations.StationsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationPickerItemsModel_Factory implements Factory<StationPickerItemsModel> {
  private final Provider<StationsModel> mStationsModelProvider;

  public StationPickerItemsModel_Factory(Provider<StationsModel> mStationsModelProvider) {
    this.mStationsModelProvider = mStationsModelProvider;
  }

  @Override
  public StationPickerItemsModel get() {
    // newInstance leaves mStationsModel null; the next step must run before the model is used.
    StationPickerItemsModel instance = newInstance();
    StationPickerItemsModel_MembersInjector.injectMStationsModel(instance, mStationsModelProvider.get());
    return instance;
  }

  public static StationPickerItemsModel_Factory create(
      Provider<StationsModel> mStationsModelProvider) {
    return new StationPickerItemsModel_Factory(mStationsModelProvider);
  }

  /**
   * Builds an instance with no fields injected.
   */
  public static StationPickerItemsModel newInstance() {
    return new StationPickerItemsModel();
  }
}
