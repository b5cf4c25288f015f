/*
 * Assigns the servicesConfigModel field of an existing MoodsModel, either from the stored Provider
 * via injectMembers or from a given value via the static setter that MoodsModel_Factory uses.
 */
package com.sylerio.guacamole.mood.models;

import com.global.corecontracts.configuration.IServicesConfigModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodsModel_MembersInjector implements MembersInjector<MoodsModel> {
  private final Provider<IServicesConfigModel> servicesConfigModelProvider;

  public MoodsModel_MembersInjector(
      Provider<IServicesConfigModel> servicesConfigModelProvider) {
    this.servicesConfigModelProvider = servicesConfigModelProvider;
  }

  public static MembersInjector<MoodsModel> create(
      Provider<IServicesConfigModel> servicesConfigModelProvider) {
    return new MoodsModel_MembersInjector(servicesConfigModelProvider);
  }

  @Override
  public void injectMembers(MoodsModel instance) {
    injectServicesConfigModel(instance, servicesConfigModelProvider.get());
  }

  public static void injectServicesConfigModel(MoodsModel instance,
      IServicesConfigModel servicesConfigModel) {
    // Direct field write, possible only because the field is visible within this package.
    instance.servicesConfigModel = servicesConfigModel;
  }
}
