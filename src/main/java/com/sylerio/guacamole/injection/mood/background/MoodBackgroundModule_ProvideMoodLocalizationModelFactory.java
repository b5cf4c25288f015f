/*
 * Supplies MoodStationModel. get() fetches a MoodsModel from its provider and hands it to the
 * module, which pairs it with the station id it holds. The static helper throws if the module
 * returns null.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodBackgroundModule_ProvideMoodLocalizationModelFactory implements Factory<MoodStationModel> {
    /**
     * The module instance carries the station id, so factories created with different modules
     * yield models for different stations.
     */
    private final MoodBackgroundModule module;

    private final Provider<MoodsModel> moodsModelProvider;

    public MoodBackgroundModule_ProvideMoodLocalizationModelFactory(MoodBackgroundModule module, Provider<MoodsModel> moodsModelProvider) {
        this.module = module;
        this.moodsModelProvider = moodsModelProvider;
    }

    @Override
    public MoodStationModel get() {
        // Every call to get() constructs a new MoodStationModel through the module.
        return provideMoodLocalizationModel(module, moodsModelProvider.get());
    }

    public static MoodBackgroundModule_ProvideMoodLocalizationModelFactory create(MoodBackgroundModule module, Provider<MoodsModel> moodsModelProvider) {
        return new MoodBackgroundModule_ProvideMoodLocalizationModelFactory(module, moodsModelProvider);
    }

    public static MoodStationModel provideMoodLocalizationModel(MoodBackgroundModule instance, MoodsModel moodsModel) {
        return Preconditions.checkNotNullFromProvides(instance.provideMoodLocalizationModel(moodsModel));
    }
}
