/*
 * Fills the nine dependency fields of an already constructed MoodPlayerModel. injectMembers()
 * pulls one value from each stored provider and passes it to a static setter that writes straight
 * into the model's field, so those fields must be visible to this package.
 * MoodPlayerModel_Factory.get() calls the same static setters directly, so both classes write the
 * same fields in the same order. A new field must therefore be added to both. Running
 * injectMembers() again on the same model overwrites every field with fresh provider values.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodPlayerModel_MembersInjector
    implements MembersInjector<MoodPlayerModel> {
  /**
   * Each provider is resolved only inside injectMembers(), once per call, never in the
   * constructor.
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

  public MoodPlayerModel_MembersInjector(Provider<MoodStationModel> moodStationModelProvider,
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

  /**
   * Returns the interface type, so callers see only injectMembers(). The parameter order mirrors
   * the constructor and MoodPlayerModel_Factory.create().
   */
  public static MembersInjector<MoodPlayerModel> create(
      Provider<MoodStationModel> moodStationModelProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<NielsenProvider> nielsenProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<InstallationIdProvider> installationIdProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    return new MoodPlayerModel_MembersInjector(moodStationModelProvider, variableUrlsProvider,
        retryHandlerProvider, inAudioStreamAdsCoordinatorProvider, nielsenProvider,
        schedulersProvider, analyticsLoggerProvider, installationIdProvider,
        lastKnownLocationInteractorProvider);
  }

  @Override
  public void injectMembers(MoodPlayerModel instance) {
    // The order matches MoodPlayerModel_Factory.get(). A provider that throws stops the sequence,
    // leaving earlier fields already set and later ones untouched on the passed-in instance.
    injectMoodStationModel(instance, moodStationModelProvider.get());
    injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectInAudioStreamAdsCoordinator(instance, inAudioStreamAdsCoordinatorProvider.get());
    injectNielsen(instance, nielsenProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectInstallationIdProvider(instance, installationIdProvider.get());
    injectLastKnownLocationInteractor(instance, lastKnownLocationInteractorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument is stored as is. Every setter
   * below behaves the same way.
   */
  public static void injectMoodStationModel(
      MoodPlayerModel instance, MoodStationModel moodStationModel) {
    instance.moodStationModel = moodStationModel;
  }

  public static void injectVariableUrlsProvider(
      MoodPlayerModel instance, VariableUrlsProvider variableUrlsProvider) {
    instance.variableUrlsProvider = variableUrlsProvider;
  }

  /**
   * This IRetryHandler comes from the corecontracts rx2 package, not the rx package that
   * MoodTracklistModel's retry handler uses. The two are not interchangeable types.
   */
  public static void injectRetryHandler(MoodPlayerModel instance, IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }

  public static void injectInAudioStreamAdsCoordinator(
      MoodPlayerModel instance, InAudioStreamAdsCoordinator inAudioStreamAdsCoordinator) {
    instance.inAudioStreamAdsCoordinator = inAudioStreamAdsCoordinator;
  }

  /**
   * Writes the field nielsen, whose type is NielsenProvider. Unlike the other Provider-typed
   * fields, this field and its setter do not carry the type's name.
   */
  public static void injectNielsen(MoodPlayerModel instance, NielsenProvider nielsen) {
    instance.nielsen = nielsen;
  }

  public static void injectSchedulersProvider(
      MoodPlayerModel instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectAnalyticsLogger(
      MoodPlayerModel instance, AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectInstallationIdProvider(
      MoodPlayerModel instance, InstallationIdProvider installationIdProvider) {
    instance.installationIdProvider = installationIdProvider;
  }

  /**
   * The target field is lastKnownLocationInteractor, without the Provider suffix used by the field
   * names in this injector and in the factory. Both classes reach it only through this setter.
   */
  public static void injectLastKnownLocationInteractor(
      MoodPlayerModel instance, GetLastKnownLocationInteractor lastKnownLocationInteractor) {
    instance.lastKnownLocationInteractor = lastKnownLocationInteractor;
  }
}
