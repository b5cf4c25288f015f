/*
 * Fills the injected StationsModel field of an existing StationPickerItemsModel, either from the
 * held provider or from a value passed to the static method.
 */
package com.sylerio.guacamole.brand.main.models;

import com.global.stations.StationsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StationPickerItemsModel_MembersInjector implements MembersInjector<StationPickerItemsModel> {
  private final Provider<StationsModel> mStationsModelProvider;

  public StationPickerItemsModel_MembersInjector(Provider<StationsModel> mStationsModelProvider) {
    this.mStationsModelProvider = mStationsModelProvider;
  }

  public static MembersInjector<StationPickerItemsModel> create(
      Provider<StationsModel> mStationsModelProvider) {
    return new StationPickerItemsModel_MembersInjector(mStationsModelProvider);
  }

  @Override
  public void injectMembers(StationPickerItemsModel instance) {
    // Asks the provider for a value on each call.
    injectMStationsModel(instance, mStationsModelProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the model's
   * package.
   */
  public static void injectMStationsModel(StationPickerItemsModel instance,
      StationsModel mStationsModel) {
    instance.mStationsModel = mStationsModel;
  }
}
