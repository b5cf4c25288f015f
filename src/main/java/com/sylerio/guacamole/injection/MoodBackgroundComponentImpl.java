/*
 * Builds the background object graph for one mood station or playlist id: a station model, a
 * tracklist model, a live tracklist, a stream player model and a playlist tracklist model, wired
 * from the module's providers and from lookups in the app-wide Koin graph. The constructor only
 * links providers, and nothing is created until a getter or inject method first asks. From then
 * on, each DoubleCheck-wrapped provider hands back the instance it built the first time.
 * InjectorProvider keeps one component per id. The mood module calls getStreamModel on it when the
 * engine needs the stream model for a MOOD or PLAYLIST identifier.
 */
package com.sylerio.guacamole.injection;

import static com.sylerio.guacamole.injection.KoinProviders.koin;

import com.global.core.NielsenProvider;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.core.player.IStreamPlayerModel;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.analytics.InstallationIdProvider;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundComponent;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule_ProvideLiveTracklistObservableFactory;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule_ProvideMoodLocalizationModelFactory;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule_ProvideMoodPlayerModelFactory;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule_ProvideMoodStationIdFactory;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule_ProvideTrackApiObservableFactory;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule_ProvideTrackDetailsModelFactory;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel_Factory;
import com.sylerio.guacamole.playback.mood.models.MoodPlayerModel;
import com.sylerio.guacamole.playback.mood.models.MoodPlayerModel_Factory;
import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel;
import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel_Factory;
import com.sylerio.guacamole.playback.mood.models.PlaylistTracklistModel;
import com.sylerio.guacamole.playback.mood.models.PlaylistTracklistModel_Factory;
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.service.MoodServices;
import com.sylerio.guacamole.playback.service.MoodServices_MembersInjector;
import com.sylerio.guacamole.utils.ResourceProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import io.reactivex.Observable;

/**
 * The background graph of one mood station or playlist (both are services of the configuration):
 * its stream model and its tracklist, held once for the id.
 */
public final class MoodBackgroundComponentImpl implements MoodBackgroundComponent {

    /**
     * Memoized station model for the id. The track API, the player and the notification strategy
     * all read this one provider, so they see a single MoodStationModel.
     */
    private final Provider<MoodStationModel> mStationModel;
    /**
     * Feeds MoodServices and, through the module, the live tracklist, so both share one
     * MoodTracklistModel.
     */
    private final Provider<MoodTracklistModel> mTracklistModel;
    private final Provider<ITracklistObservable> mLiveTracklist;
    private final Provider<IStreamPlayerModel> mStreamModel;
    private final Provider<PlaylistTracklistModel> mPlaylistTracklistModel;

    MoodBackgroundComponentImpl(MoodBackgroundModule module) {
        // The id comes from the module and is memoized, so the mood and playlist tracklist models
        // receive the same string.
        Provider<String> stationId = DoubleCheck.provider(MoodBackgroundModule_ProvideMoodStationIdFactory.create(module));
        // koin(...) looks MoodsModel up in Koin only when this provider is first resolved, not
        // when the component is built.
        mStationModel = DoubleCheck.provider(
                MoodBackgroundModule_ProvideMoodLocalizationModelFactory.create(module, koin(MoodsModel.class)));
        // The track API observable takes the station model provider, so that field must be
        // assigned first. Java's definite-assignment rule enforces this order.
        Provider<Observable<TrackApi>> trackApi = DoubleCheck.provider(
                MoodBackgroundModule_ProvideTrackApiObservableFactory.create(module, koin(ApiFactory.class), mStationModel));
        // One TrackDetailsModel per component: the mood tracklist model and the playlist tracklist
        // model below are given this same memoized provider.
        Provider<TrackDetailsModel> trackDetails = DoubleCheck.provider(
                MoodBackgroundModule_ProvideTrackDetailsModelFactory.create(module, trackApi));
        // These lookups are not memoized here, so each get asks Koin again. MetadataModel and the
        // IStreamObservable (the playback engine) are singles in the playback module, so they
        // resolve to one object.
        Provider<MetadataModel> metadata = koin(MetadataModel.class);
        Provider<IStreamObservable> streamObservable = koin(IStreamObservable.class);
        // The tracklist models take the rx-package retry handler, while the player below takes the
        // rx2 IRetryHandler imported at the top; the two are different types.
        Provider<com.global.corecontracts.error.rx.IRetryHandler> retryHandlerRx1 =
                koin(com.global.corecontracts.error.rx.IRetryHandler.class);
        mTracklistModel = DoubleCheck.provider(
                MoodTracklistModel_Factory.create(trackDetails, metadata, streamObservable, retryHandlerRx1, stationId));
        // The live tracklist is whatever the module derives from the mood tracklist model, and the
        // notification strategy reads it through this provider.
        mLiveTracklist = DoubleCheck.provider(
                MoodBackgroundModule_ProvideLiveTracklistObservableFactory.create(module, mTracklistModel));
        // The player takes the station model and eight app-wide services, each resolved from Koin
        // on first get. A type Koin has no definition for fails at that moment, not at
        // construction.
        Provider<MoodPlayerModel> player = DoubleCheck.provider(MoodPlayerModel_Factory.create(mStationModel,
                koin(VariableUrlsProvider.class), koin(IRetryHandler.class), koin(InAudioStreamAdsCoordinator.class),
                koin(NielsenProvider.class), koin(SchedulersProvider.class), koin(AnalyticsLogger.class),
                koin(InstallationIdProvider.class), koin(GetLastKnownLocationInteractor.class)));
        // The exposed stream model is the module's result over the memoized player, so repeated
        // getStreamModel calls return one object per component.
        mStreamModel = DoubleCheck.provider(MoodBackgroundModule_ProvideMoodPlayerModelFactory.create(module, player));
        // PlaylistTrackInfoModel is not wrapped in DoubleCheck, so this component holds no
        // instance of it; only the playlist tracklist model that consumes it is memoized.
        mPlaylistTracklistModel = DoubleCheck.provider(PlaylistTracklistModel_Factory.create(metadata, streamObservable,
                retryHandlerRx1, stationId, PlaylistTrackInfoModel_Factory.create(koin(PlaylistsApi.class), koin(ResourceProvider.class)),
                trackDetails));
    }

    @Override
    public IStreamPlayerModel getStreamModel() {
        // The first call builds the station model and the player, and later calls reuse them.
        return mStreamModel.get();
    }

    /** The tracklist of the playlist of this id. */
    public PlaylistTracklistModel getPlaylistTracklistModel() {
        return mPlaylistTracklistModel.get();
    }

    @Override
    public void inject(MoodServices moodServices) {
        // Only the tracklist field is set. The first call builds the track API, track details and
        // tracklist chain.
        MoodServices_MembersInjector.injectMTracklistModel(moodServices, mTracklistModel.get());
    }

    @Override
    public void inject(MoodNotificationStrategy strategy) {
        // A new members injector is created on each call, but it is handed the memoized live
        // tracklist and station model, so every strategy injected from this component shares them.
        MoodNotificationStrategy_MembersInjector.create(mLiveTracklist, koin(IStreamObservable.class), mStationModel,
                koin(ResourceProvider.class)).injectMembers(strategy);
    }
}
