/*
 * Builds the ITracklistObservable binding. get() pulls a MoodTracklistModel from its provider and
 * passes it to the module's provideLiveTracklistObservable through the static helper, which
 * rejects a null result with checkNotNullFromProvides. create() and the static helper let callers
 * build the factory or obtain the value without holding a factory instance.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.global.corecontracts.ITracklistObservable;
import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoodBackgroundModule_ProvideLiveTracklistObservableFactory implements Factory<ITracklistObservable> {
    private final MoodBackgroundModule module;

    private final Provider<MoodTracklistModel> tracklistModelProvider;

    public MoodBackgroundModule_ProvideLiveTracklistObservableFactory(MoodBackgroundModule module, Provider<MoodTracklistModel> tracklistModelProvider) {
        this.module = module;
        this.tracklistModelProvider = tracklistModelProvider;
    }

    @Override
    public ITracklistObservable get() {
        // Each call asks the provider anew; whether the same tracklist model comes back depends on
        // that provider's scoping.
        return provideLiveTracklistObservable(module, tracklistModelProvider.get());
    }

    public static MoodBackgroundModule_ProvideLiveTracklistObservableFactory create(MoodBackgroundModule module, Provider<MoodTracklistModel> tracklistModelProvider) {
        return new MoodBackgroundModule_ProvideLiveTracklistObservableFactory(module, tracklistModelProvider);
    }

    public static ITracklistObservable provideLiveTracklistObservable(MoodBackgroundModule instance, MoodTracklistModel tracklistModel) {
        return Preconditions.checkNotNullFromProvides(instance.provideLiveTracklistObservable(tracklistModel));
    }
}
