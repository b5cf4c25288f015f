/*
 * Supplies TrackDetailsModel. get() takes the track API Observable from its provider and hands it
 * to the module, which wraps it in a new TrackDetailsModel. The static helper rejects a null
 * result.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MoodBackgroundModule_ProvideTrackDetailsModelFactory implements Factory<TrackDetailsModel> {
    private final MoodBackgroundModule module;

    /**
     * Stands for the Observable<TrackApi> binding, whose chain starts from the station model's
     * service stream.
     */
    private final Provider<Observable<TrackApi>> trackApiObservableProvider;

    public MoodBackgroundModule_ProvideTrackDetailsModelFactory(MoodBackgroundModule module, Provider<Observable<TrackApi>> trackApiObservableProvider) {
        this.module = module;
        this.trackApiObservableProvider = trackApiObservableProvider;
    }

    @Override
    public TrackDetailsModel get() {
        // Every get() constructs a new TrackDetailsModel around whatever Observable the provider
        // returns.
        return provideTrackDetailsModel(module, trackApiObservableProvider.get());
    }

    public static MoodBackgroundModule_ProvideTrackDetailsModelFactory create(MoodBackgroundModule module, Provider<Observable<TrackApi>> trackApiObservableProvider) {
        return new MoodBackgroundModule_ProvideTrackDetailsModelFactory(module, trackApiObservableProvider);
    }

    public static TrackDetailsModel provideTrackDetailsModel(MoodBackgroundModule instance, Observable<TrackApi> trackApiObservable) {
        return Preconditions.checkNotNullFromProvides(instance.provideTrackDetailsModel(trackApiObservable));
    }
}
