/*
 * Sets the four injected fields of a MoodNotificationStrategy from providers, either all together
 * through injectMembers or one at a time through the static methods. The fields are written
 * directly, so they must be visible within this package.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodNotificationStrategy_MembersInjector implements
    MembersInjector<MoodNotificationStrategy> {
  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<MoodStationModel> stationModelProvider;

  /**
   * This holds a Provider of ResourceProvider. The strategy field with the same name receives the
   * resolved ResourceProvider.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public MoodNotificationStrategy_MembersInjector(
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<MoodStationModel> stationModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.stationModelProvider = stationModelProvider;
    this.resourceProvider = resourceProvider;
  }

  public static MembersInjector<MoodNotificationStrategy> create(
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<MoodStationModel> stationModelProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new MoodNotificationStrategy_MembersInjector(
        tracklistObservableProvider,
        streamObservableProvider,
        stationModelProvider,
        resourceProvider);
  }

  /**
   * Calls get() on each provider once per call, in the order the fields are declared, so a new
   * value is fetched each time unless the provider is scoped.
   */
  @Override
  public void injectMembers(MoodNotificationStrategy instance) {
    injectTracklistObservable(instance, tracklistObservableProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectStationModel(instance, stationModelProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
  }

  public static void injectTracklistObservable(
      MoodNotificationStrategy instance, ITracklistObservable tracklistObservable) {
    instance.tracklistObservable = tracklistObservable;
  }

  public static void injectStreamObservable(
      MoodNotificationStrategy instance, IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectStationModel(
      MoodNotificationStrategy instance, MoodStationModel stationModel) {
    instance.stationModel = stationModel;
  }

  /**
   * Stores the value as given, with no null check.
   */
  public static void injectResourceProvider(
      MoodNotificationStrategy instance, ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }
}
