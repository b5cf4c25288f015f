/*
 * Builds a MoodTrackInfoModel in two steps: the empty constructor, then assignment of its four
 * injected fields from the stored Providers. Each get() yields a new object and pulls fresh values
 * from every Provider; the factory itself keeps no instance between calls.
 */
package com.sylerio.guacamole.mood.models;

import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoodTrackInfoModel_Factory implements Factory<MoodTrackInfoModel> {
  private final Provider<MoodStationModel> mLocalizationModelProvider;

  private final Provider<ResourceProvider> mResourceProvider;

  private final Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider;

  private final Provider<IFeaturesConfigModel> mFeaturesConfigModelProvider;

  public MoodTrackInfoModel_Factory(Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<ResourceProvider> mResourceProvider,
      Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider,
      Provider<IFeaturesConfigModel> mFeaturesConfigModelProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mResourceProvider = mResourceProvider;
    this.mEndpointConfigInteractorProvider = mEndpointConfigInteractorProvider;
    this.mFeaturesConfigModelProvider = mFeaturesConfigModelProvider;
  }

  @Override
  public MoodTrackInfoModel get() {
    // The constructor sets nothing, so the object holds null dependencies until the four calls
    // below run; getStationTrackInfoObservable must not be called before then, since it reads
    // mLocalizationModel.
    MoodTrackInfoModel instance = newInstance();
    // Writes go through the members injector's static setters, which reach the package-private
    // fields; their order has no effect because none of the setters reads another field.
    MoodTrackInfoModel_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    MoodTrackInfoModel_MembersInjector.injectMResourceProvider(instance, mResourceProvider.get());
    MoodTrackInfoModel_MembersInjector.injectMEndpointConfigInteractor(instance, mEndpointConfigInteractorProvider.get());
    MoodTrackInfoModel_MembersInjector.injectMFeaturesConfigModel(instance, mFeaturesConfigModelProvider.get());
    return instance;
  }

  public static MoodTrackInfoModel_Factory create(
      Provider<MoodStationModel> mLocalizationModelProvider,
      Provider<ResourceProvider> mResourceProvider,
      Provider<EndpointConfigInteractor> mEndpointConfigInteractorProvider,
      Provider<IFeaturesConfigModel> mFeaturesConfigModelProvider) {
    return new MoodTrackInfoModel_Factory(mLocalizationModelProvider, mResourceProvider, mEndpointConfigInteractorProvider, mFeaturesConfigModelProvider);
  }

  /**
   * Kept apart from get() so the component can construct the object and inject the fields itself.
   */
  public static MoodTrackInfoModel newInstance() {
    return new MoodTrackInfoModel();
  }
}
