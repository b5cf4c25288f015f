/*
 * Supplies the Observable of TrackApi. get() fetches an ApiFactory and a MoodStationModel from
 * their providers and passes both to the module. The module chains the station's service stream
 * into track API instances. The null check applies to the Observable itself, not to the items it
 * later emits.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.tracks.TrackApi;
import com.sylerio.guacamole.mood.models.MoodStationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class MoodBackgroundModule_ProvideTrackApiObservableFactory implements Factory<Observable<TrackApi>> {
    private final MoodBackgroundModule module;

    private final Provider<ApiFactory> apiFactoryProvider;

    private final Provider<MoodStationModel> moodStationModelProvider;

    public MoodBackgroundModule_ProvideTrackApiObservableFactory(MoodBackgroundModule module, Provider<ApiFactory> apiFactoryProvider, Provider<MoodStationModel> moodStationModelProvider) {
        this.module = module;
        this.apiFactoryProvider = apiFactoryProvider;
        this.moodStationModelProvider = moodStationModelProvider;
    }

    @Override
    public Observable<TrackApi> get() {
        // Both providers are called on every get(), in argument order, before the module method
        // runs; a new mapped chain is assembled each time but nothing subscribes to it here.
        return provideTrackApiObservable(module, apiFactoryProvider.get(), moodStationModelProvider.get());
    }

    public static MoodBackgroundModule_ProvideTrackApiObservableFactory create(MoodBackgroundModule module, Provider<ApiFactory> apiFactoryProvider, Provider<MoodStationModel> moodStationModelProvider) {
        return new MoodBackgroundModule_ProvideTrackApiObservableFactory(module, apiFactoryProvider, moodStationModelProvider);
    }

    public static Observable<TrackApi> provideTrackApiObservable(MoodBackgroundModule instance, ApiFactory apiFactory, MoodStationModel moodStationModel) {
        return Preconditions.checkNotNullFromProvides(instance.provideTrackApiObservable(apiFactory, moodStationModel));
    }
}
