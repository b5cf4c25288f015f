/*
 * Fills the four package-private injected fields of an existing MoodTrackInfoModel. injectMembers
 * pulls one value from each Provider per call and assigns them through the static setters, which
 * the factory also calls directly when it builds a new model; a second injectMembers call on the
 * same object overwrites all four fields with whatever the Providers return then.
 */
package com.sylerio.guacamole.mood.models;

import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodTrackInfoModel_MembersInjector implements MembersInjector<MoodTrackInfoModel> {
  /**
   * Held only for injectMembers; the static setters take plain values instead.
   */
  private final Provider<MoodStationModel> mLocalizationModelProvider;

  private final Provider<ResourceProvider> mResourceProvider;

  private final Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider;

  private final Provider<IFeaturesConfigModel> mFeaturesConfigModelProvider;

  public MoodTrackInfoModel_MembersInjector(Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<ResourceProvider> mResourceProvider,
      Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider,
      Provider<IFeaturesConfigModel> mFeaturesConfigModelProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mResourceProvider = mResourceProvider;
    this.mEndpointConfigInteractorProvider = mEndpointConfigInteractorProvider;
    this.mFeaturesConfigModelProvider = mFeaturesConfigModelProvider;
  }

  public static MembersInjector<MoodTrackInfoModel> create(
      Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<ResourceProvider> mResourceProvider,
      Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider,
      Provider<IFeaturesConfigModel> mFeaturesConfigModelProvider) {
    return new MoodTrackInfoModel_MembersInjector(mLocalizationModelProvider, mResourceProvider, mEndpointConfigInteractorProvider, mFeaturesConfigModelProvider);
  }

  @Override
  public void injectMembers(MoodTrackInfoModel instance) {
    // Each Provider is asked again here, so injecting does not reuse values from an earlier call.
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMResourceProvider(instance, mResourceProvider.get());
    injectMEndpointConfigInteractor(instance, mEndpointConfigInteractorProvider.get());
    injectMFeaturesConfigModel(instance, mFeaturesConfigModelProvider.get());
  }

  /**
   * Static setters work without an injector instance and can assign only because the target fields
   * are not private; making those fields private would break this class and the factory.
   */
  public static void injectMLocalizationModel(MoodTrackInfoModel instance,
      MoodStationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMResourceProvider(MoodTrackInfoModel instance,
      ResourceProvider mResourceProvider) {
    instance.mResourceProvider = mResourceProvider;
  }

  public static void injectMEndpointConfigInteractor(MoodTrackInfoModel instance,
      EndpointConfigInteractor mEndpointConfigInteractor) {
    instance.mEndpointConfigInteractor = mEndpointConfigInteractor;
  }

  public static void injectMFeaturesConfigModel(MoodTrackInfoModel instance,
      IFeaturesConfigModel mFeaturesConfigModel) {
    instance.mFeaturesConfigModel = mFeaturesConfigModel;
  }
}
