/*
 * Hands the component a MoodStationModel by calling the module's provider with a MoodsModel taken
 * from its own Provider. The factory stores nothing beyond its inputs: each get() asks for a
 * MoodsModel again and calls the module again, so any once-per-scope reuse has to come from how
 * the component wraps this factory.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodForegroundModule_ProvideMoodLocalizationModelFactory implements Factory<MoodStationModel> {
  private final MoodForegroundModule module;

  private final Provider<MoodsModel> moodsModelProvider;

  public MoodForegroundModule_ProvideMoodLocalizationModelFactory(MoodForegroundModule module,
      Provider<MoodsModel> moodsModelProvider) {
    this.module = module;
    this.moodsModelProvider = moodsModelProvider;
  }

  @Override
  public MoodStationModel get() {
    return provideMoodLocalizationModel(module, moodsModelProvider.get());
  }

  public static MoodForegroundModule_ProvideMoodLocalizationModelFactory create(
      MoodForegroundModule module, Provider<MoodsModel> moodsModelProvider) {
    return new MoodForegroundModule_ProvideMoodLocalizationModelFactory(module, moodsModelProvider);
  }

  public static MoodStationModel provideMoodLocalizationModel(MoodForegroundModule instance,
      MoodsModel moodsModel) {
    // Throws NullPointerException when the module method returns null, so a null result surfaces
    // when the binding is requested rather than later.
    return Preconditions.checkNotNullFromProvides(instance.provideMoodLocalizationModel(moodsModel));
  }
}
