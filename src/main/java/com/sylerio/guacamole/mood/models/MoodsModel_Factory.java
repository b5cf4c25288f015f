/*
 * Builds a MoodsModel with its empty constructor and then sets its servicesConfigModel field
 * through the members injector; each get() makes a new model and asks the Provider again.
 */
package com.sylerio.guacamole.mood.models;

import com.global.corecontracts.configuration.IServicesConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodsModel_Factory implements Factory<MoodsModel> {
  private final Provider<IServicesConfigModel> servicesConfigModelProvider;

  public MoodsModel_Factory(Provider<IServicesConfigModel> servicesConfigModelProvider) {
    this.servicesConfigModelProvider = servicesConfigModelProvider;
  }

  @Override
  public MoodsModel get() {
    // Until the next line runs, servicesConfigModel is unset on the new instance.
    MoodsModel instance = newInstance();
    MoodsModel_MembersInjector.injectServicesConfigModel(instance, servicesConfigModelProvider.get());
    return instance;
  }

  public static MoodsModel_Factory create(
      Provider<IServicesConfigModel> servicesConfigModelProvider) {
    return new MoodsModel_Factory(servicesConfigModelProvider);
  }

  public static MoodsModel newInstance() {
    return new MoodsModel();
  }
}
