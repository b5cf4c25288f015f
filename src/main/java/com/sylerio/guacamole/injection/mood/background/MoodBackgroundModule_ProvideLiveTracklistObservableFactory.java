package com.sylerio.guacamole.injection.mood.background;

import com.global.corecontracts.ITracklistObservable;
import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the tracklist binding on each get() and keeps no instance, so any sharing must come from
 * whoever holds this factory.
 */
public final class MoodBackgroundModule_ProvideLiveTracklistObservableFactory implements Factory<ITracklistObservable> {
    private final MoodBackgroundModule module;

    private final Provider<MoodTracklistModel> tracklistObservableProvider;

    public MoodBackgroundModule_ProvideLiveTracklistObservableFactory(MoodBackgroundModule module, Provider<MoodTracklistModel> tracklistObservableProvider) {
        this.module = module;
        this.tracklistObservableProvider = tracklistObservableProvider;
    }

    @Override
    public ITracklistObservable get() {
        return provideLiveTracklistObservable(module, tracklistObservableProvider.get());
    }

    public static MoodBackgroundModule_ProvideLiveTracklistObservableFactory create(MoodBackgroundModule module, Provider<MoodTracklistModel> tracklistObservableProvider) {
        return new MoodBackgroundModule_ProvideLiveTracklistObservableFactory(module, tracklistObservableProvider);
    }

    public static ITracklistObservable provideLiveTracklistObservable(MoodBackgroundModule instance, MoodTracklistModel tracklistObservable) {
        // Throws NullPointerException if the module method returns null, so callers never receive
        // a null binding.
        return Preconditions.checkNotNullFromProvides(instance.provideLiveTracklistObservable(tracklistObservable));
    }
}
