/*
 * Fills the three injectable fields of an already built MoodStationSelectionPresenter from
 * providers given at construction. injectMembers pulls one value from each provider and hands it
 * to the matching static setter, which writes the presenter's field directly. The setters can also
 * be called on their own to set a single field without any provider.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodStationSelectionPresenter_MembersInjector implements MembersInjector<MoodStationSelectionPresenter> {
  private final Provider<MoodsModel> moodsModelProvider;

  private final Provider<IForegroundAnalytics> analyticsProvider;

  private final Provider<EndpointConfigInteractor> endpointConfigInteractorProvider;

  public MoodStationSelectionPresenter_MembersInjector(Provider<MoodsModel> moodsModelProvider,
      Provider<IForegroundAnalytics> analyticsProvider,
      Provider<EndpointConfigInteractor> endpointConfigInteractorProvider) {
    this.moodsModelProvider = moodsModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.endpointConfigInteractorProvider = endpointConfigInteractorProvider;
  }

  public static MembersInjector<MoodStationSelectionPresenter> create(
      Provider<MoodsModel> moodsModelProvider, Provider<IForegroundAnalytics> analyticsProvider,
      Provider<EndpointConfigInteractor> endpointConfigInteractorProvider) {
    return new MoodStationSelectionPresenter_MembersInjector(moodsModelProvider, analyticsProvider,
        endpointConfigInteractorProvider);
  }

  @Override
  public void injectMembers(MoodStationSelectionPresenter instance) {
    injectMoodsModel(instance, moodsModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectEndpointConfigInteractor(instance, endpointConfigInteractorProvider.get());
  }

  public static void injectMoodsModel(MoodStationSelectionPresenter instance,
      MoodsModel moodsModel) {
    // Writes the field directly rather than through a setter, so moodsModel must stay visible to
    // this package and not final; a null instance throws NullPointerException here.
    instance.moodsModel = moodsModel;
  }

  public static void injectAnalytics(MoodStationSelectionPresenter instance,
      IForegroundAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectEndpointConfigInteractor(MoodStationSelectionPresenter instance,
      EndpointConfigInteractor endpointConfigInteractor) {
    instance.endpointConfigInteractor = endpointConfigInteractor;
  }
}
