/*
 * Exposes the concrete MoodPlayerModel as IStreamPlayerModel. get() takes the model from its
 * provider and returns it unchanged through the module, with checkNotNullFromProvides turning a
 * null into an exception.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.global.core.player.IStreamPlayerModel;
import com.sylerio.guacamole.playback.mood.models.MoodPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodBackgroundModule_ProvideMoodPlayerModelFactory implements Factory<IStreamPlayerModel> {
    private final MoodBackgroundModule module;

    /**
     * Source of the concrete player model; its own scoping decides whether repeated calls share
     * one instance.
     */
    private final Provider<MoodPlayerModel> modelProvider;

    public MoodBackgroundModule_ProvideMoodPlayerModelFactory(MoodBackgroundModule module, Provider<MoodPlayerModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    @Override
    public IStreamPlayerModel get() {
        // The module method only widens the type, so this yields exactly the instance the provider
        // handed out.
        return provideMoodPlayerModel(module, modelProvider.get());
    }

    public static MoodBackgroundModule_ProvideMoodPlayerModelFactory create(MoodBackgroundModule module, Provider<MoodPlayerModel> modelProvider) {
        return new MoodBackgroundModule_ProvideMoodPlayerModelFactory(module, modelProvider);
    }

    public static IStreamPlayerModel provideMoodPlayerModel(MoodBackgroundModule instance, MoodPlayerModel model) {
        return Preconditions.checkNotNullFromProvides(instance.provideMoodPlayerModel(model));
    }
}
