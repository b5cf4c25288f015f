/*
 * Produces the station's ITracklistObservable from the module, feeding it the audio player
 * connection and mood services provider from two Providers, both resolved on each get(). Only the
 * lambda is built here; no subscription to the bound state or the tracklist happens until a caller
 * invokes the returned object, so both dependencies are captured but unused until then.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import com.global.corecontracts.ITracklistObservable;
import com.sylerio.guacamole.playback.service.MoodServicesProvider;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodForegroundModule_ProvideTracklistObservableFactory implements Factory<ITracklistObservable> {
  private final MoodForegroundModule module;

  /**
   * Source of the connection whose bound state gates the tracklist stream.
   */
  private final Provider<AudioPlayerConnection> connectionProvider;

  private final Provider<MoodServicesProvider> moodServicesProvider;

  public MoodForegroundModule_ProvideTracklistObservableFactory(MoodForegroundModule module,
      Provider<AudioPlayerConnection> connectionProvider,
      Provider<MoodServicesProvider> moodServicesProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.moodServicesProvider = moodServicesProvider;
  }

  @Override
  public ITracklistObservable get() {
    return provideTracklistObservable(module, connectionProvider.get(), moodServicesProvider.get());
  }

  public static MoodForegroundModule_ProvideTracklistObservableFactory create(
      MoodForegroundModule module, Provider<AudioPlayerConnection> connectionProvider,
      Provider<MoodServicesProvider> moodServicesProvider) {
    return new MoodForegroundModule_ProvideTracklistObservableFactory(module, connectionProvider, moodServicesProvider);
  }

  public static ITracklistObservable provideTracklistObservable(MoodForegroundModule instance,
      AudioPlayerConnection audioPlayerConnection, MoodServicesProvider moodServicesProvider) {
    // A lambda expression is never null, so this check cannot fail for the module method as
    // written.
    return Preconditions.checkNotNullFromProvides(instance.provideTracklistObservable(audioPlayerConnection, moodServicesProvider));
  }
}
