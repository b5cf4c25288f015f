/*
 * Creates MoodStationSelectionPresenter instances: get() builds one with the no-argument
 * constructor and then sets its moods model, analytics and endpoint config interactor, each
 * fetched fresh from its provider, through MoodStationSelectionPresenter_MembersInjector's static
 * setters. Nothing is cached, so every get() gives a new presenter and calls all three providers
 * again. create wraps the providers in a factory, and newInstance gives a presenter with those
 * three dependencies not yet set.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodStationSelectionPresenter_Factory implements Factory<MoodStationSelectionPresenter> {
  private final Provider<MoodsModel> moodsModelProvider;

  private final Provider<IForegroundAnalytics> analyticsProvider;

  private final Provider<EndpointConfigInteractor> endpointConfigInteractorProvider;

  public MoodStationSelectionPresenter_Factory(Provider<MoodsModel> moodsModelProvider,
      Provider<IForegroundAnalytics> analyticsProvider,
      Provider<EndpointConfigInteractor> endpointConfigInteractorProvider) {
    this.moodsModelProvider = moodsModelProvider;
    this.analyticsProvider = analyticsProvider;
    this.endpointConfigInteractorProvider = endpointConfigInteractorProvider;
  }

  @Override
  public MoodStationSelectionPresenter get() {
    // The presenter is constructed before any provider is called, so if a provider throws, the
    // exception propagates and the half-built instance is never returned.
    MoodStationSelectionPresenter instance = newInstance();
    MoodStationSelectionPresenter_MembersInjector.injectMoodsModel(instance, moodsModelProvider.get());
    MoodStationSelectionPresenter_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    MoodStationSelectionPresenter_MembersInjector.injectEndpointConfigInteractor(instance, endpointConfigInteractorProvider.get());
    return instance;
  }

  public static MoodStationSelectionPresenter_Factory create(
      Provider<MoodsModel> moodsModelProvider, Provider<IForegroundAnalytics> analyticsProvider,
      Provider<EndpointConfigInteractor> endpointConfigInteractorProvider) {
    return new MoodStationSelectionPresenter_Factory(moodsModelProvider, analyticsProvider, endpointConfigInteractorProvider);
  }

  public static MoodStationSelectionPresenter newInstance() {
    return new MoodStationSelectionPresenter();
  }
}
