/*
 * Builds MoodPlayerModel objects for the injection framework. get() first calls the no-argument
 * constructor. It then fills nine fields by passing each provider's value to the matching static
 * setter of MoodPlayerModel_MembersInjector. The factory holds only the nine providers, fixed when
 * it is built, so each get() call asks every provider once and returns a newly constructed model.
 * Whether the injected dependencies are shared between models depends on the providers themselves.
 * create() and the public constructor are two interchangeable ways to obtain the factory.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.core.NielsenProvider;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.sylerio.guacamole.analytics.InstallationIdProvider;
import com.sylerio.guacamole.mood.models.MoodStationModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodPlayerModel_Factory implements Factory<MoodPlayerModel> {
  /**
   * Providers are stored unresolved. Nothing is fetched until get() runs, so a dependency that
   * cannot be built only fails when a model is actually requested.
   */
  private final Provider<MoodStationModel> moodStationModelProvider;

  private final Provider<VariableUrlsProvider> variableUrlsProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<InstallationIdProvider> installationIdProvider;

  private final Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider;

  /**
   * Argument order must match create() and the field order. All nine provider types are distinct,
   * so swapping two arguments fails to compile rather than silently mis-wiring a field.
   */
  public MoodPlayerModel_Factory(Provider<MoodStationModel> moodStationModelProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<NielsenProvider> nielsenProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<InstallationIdProvider> installationIdProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    this.moodStationModelProvider = moodStationModelProvider;
    this.variableUrlsProvider = variableUrlsProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.inAudioStreamAdsCoordinatorProvider = inAudioStreamAdsCoordinatorProvider;
    this.nielsenProvider = nielsenProvider;
    this.schedulersProvider = schedulersProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.installationIdProvider = installationIdProvider;
    this.lastKnownLocationInteractorProvider = lastKnownLocationInteractorProvider;
  }

  @Override
  public MoodPlayerModel get() {
    // The model is constructed before any field is set, so its constructor cannot rely on any of
    // the nine dependencies.
    MoodPlayerModel instance = newInstance();
    // Setters run in a fixed order. If any provider's get() throws, the half-filled instance is
    // never returned and is simply dropped.
    MoodPlayerModel_MembersInjector.injectMoodStationModel(instance, moodStationModelProvider.get());
    MoodPlayerModel_MembersInjector.injectVariableUrlsProvider(
        instance, variableUrlsProvider.get());
    MoodPlayerModel_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    MoodPlayerModel_MembersInjector.injectInAudioStreamAdsCoordinator(
        instance, inAudioStreamAdsCoordinatorProvider.get());
    MoodPlayerModel_MembersInjector.injectNielsen(instance, nielsenProvider.get());
    MoodPlayerModel_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    MoodPlayerModel_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    MoodPlayerModel_MembersInjector.injectInstallationIdProvider(
        instance, installationIdProvider.get());
    MoodPlayerModel_MembersInjector.injectLastKnownLocationInteractor(
        instance, lastKnownLocationInteractorProvider.get());
    // By the time the caller receives the instance, all nine fields have been written.
    return instance;
  }

  public static MoodPlayerModel_Factory create(Provider<MoodStationModel> moodStationModelProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<NielsenProvider> nielsenProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<InstallationIdProvider> installationIdProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    return new MoodPlayerModel_Factory(moodStationModelProvider, variableUrlsProvider,
        retryHandlerProvider, inAudioStreamAdsCoordinatorProvider, nielsenProvider,
        schedulersProvider, analyticsLoggerProvider, installationIdProvider,
        lastKnownLocationInteractorProvider);
  }

  /**
   * Lets other code create the bare model. Such an instance has none of the nine fields filled by
   * this factory until injectMembers() or the static setters are applied to it.
   */
  public static MoodPlayerModel newInstance() {
    return new MoodPlayerModel();
  }
}
