/*
 * Wires the foreground graph of one mood station: a station model, a track info model, a tracklist
 * taken from the audio player connection, and the playbar and playback presenters. App-wide
 * services are looked up in Koin when a provider is first resolved. The constructor only links
 * providers, and objects are created on first use. Those wrapped in DoubleCheck are then kept for
 * the life of this component. The playback activity, the mini playbar and the notification
 * strategy all draw on the same memoized tracklist and station model.
 */
package com.sylerio.guacamole.injection;

import static com.sylerio.guacamole.injection.KoinProviders.koin;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.messages.IMessageBus;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundComponent;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule_ProvideMoodLocalizationModelFactory;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule_ProvideMoodStationIdFactory;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule_ProvidePlaybarPresenterFactory;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundModule_ProvideTracklistObservableFactory;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel_Factory;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.mood.presenters.MoodPlaybackPresenter;
import com.sylerio.guacamole.mood.presenters.MoodPlaybackPresenter_Factory;
import com.sylerio.guacamole.mood.presenters.MoodPlaybarPresenter;
import com.sylerio.guacamole.mood.presenters.MoodPlaybarPresenter_Factory;
import com.sylerio.guacamole.mood.views.MoodPlaybackActivity;
import com.sylerio.guacamole.mood.views.MoodPlaybackActivity_MembersInjector;
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy;
import com.sylerio.guacamole.playback.notification.strategies.MoodNotificationStrategy_MembersInjector;
import com.sylerio.guacamole.playback.service.MoodServicesProvider;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;
import com.sylerio.guacamole.utils.ResourceProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/** The screens' graph of one mood station: its playback and playbar presenters, held once. */
final class MoodForegroundComponentImpl implements MoodForegroundComponent {

    private final Provider<MoodStationModel> mStationModel;
    private final Provider<ITracklistObservable> mTracklist;
    private final Provider<IPresenter<IPlaybarView>> mPlaybarPresenter;
    private final Provider<MoodPlaybackPresenter> mPlaybackPresenter;

    MoodForegroundComponentImpl(MoodForegroundModule module) {
        // Koin lookups are held in locals so one provider object can be passed to several
        // factories, and each one still queries Koin on every get.
        Provider<MoodsModel> moodsModel = koin(MoodsModel.class);
        Provider<IStreamObservable> streamObservable = koin(IStreamObservable.class);
        Provider<IStreamMultiplexer> multiplexer = koin(IStreamMultiplexer.class);
        Provider<IRetryHandler> retry = koin(IRetryHandler.class);
        // The station id provider is handed only to the playback presenter in this graph.
        Provider<String> stationId = DoubleCheck.provider(MoodForegroundModule_ProvideMoodStationIdFactory.create(module));
        mStationModel = DoubleCheck.provider(MoodForegroundModule_ProvideMoodLocalizationModelFactory.create(module, moodsModel));
        // One track info model per component, shared by the playbar and playback presenters. It
        // needs the station model, so that field is assigned first.
        Provider<MoodTrackInfoModel> trackInfo = DoubleCheck.provider(MoodTrackInfoModel_Factory.create(mStationModel,
                koin(ResourceProvider.class), koin(EndpointConfigInteractor.class), koin(IFeaturesConfigModel.class)));
        // The tracklist comes from the audio player connection and MoodServicesProvider, both Koin
        // singles in the shown modules, rather than from a background component.
        mTracklist = DoubleCheck.provider(MoodForegroundModule_ProvideTracklistObservableFactory.create(module,
                koin(AudioPlayerConnection.class), koin(MoodServicesProvider.class)));
        // The concrete playbar presenter is memoized on its own, so the playback presenter and the
        // exposed playbar presenter are both built from this one instance.
        Provider<MoodPlaybarPresenter> playbar = DoubleCheck.provider(MoodPlaybarPresenter_Factory.create(streamObservable,
                multiplexer, mTracklist, mStationModel, trackInfo, retry, koin(ISignInUserModel.class)));
        // getPlaybarPresenter returns what the module makes of the memoized playbar presenter,
        // typed as IPresenter<IPlaybarView>.
        mPlaybarPresenter = DoubleCheck.provider(MoodForegroundModule_ProvidePlaybarPresenterFactory.create(module, playbar));
        // Takes the concrete playbar provider, not mPlaybarPresenter, so it works with the
        // MoodPlaybarPresenter type while sharing its instance.
        mPlaybackPresenter = DoubleCheck.provider(MoodPlaybackPresenter_Factory.create(mTracklist, multiplexer,
                streamObservable, stationId, trackInfo, playbar, retry, moodsModel, koin(ForegroundAnalytics.class)));
    }

    @Override
    public IPresenter<IPlaybarView> getPlaybarPresenter() {
        return mPlaybarPresenter.get();
    }

    @Override
    public void inject(MoodPlaybackActivity activity) {
        // A fresh members injector is made per call. The playback presenter is memoized, so every
        // activity injected from this component gets the same one.
        MoodPlaybackActivity_MembersInjector.create(mPlaybackPresenter, koin(ISignInUserModel.class),
                koin(IMessageBus.class)).injectMembers(activity);
    }

    @Override
    public void inject(MoodNotificationStrategy strategy) {
        // Same wiring as the background component's strategy injection, but with the tracklist
        // from the audio player connection.
        MoodNotificationStrategy_MembersInjector.create(mTracklist, koin(IStreamObservable.class), mStationModel,
                koin(ResourceProvider.class)).injectMembers(strategy);
    }
}
