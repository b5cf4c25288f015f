/*
 * Wires the graph behind one playlist's playback screen: a memoized playlist id, a live tracklist
 * from the audio player connection and PlaylistServicesProvider, a track info model, and the
 * playbar and playback presenters. Nothing is built until getPlaybarPresenter or inject first
 * resolves a provider. After that, each DoubleCheck-wrapped object is reused. InjectorProvider
 * keeps one component per playlist id until reset, so the mini playbar and the playback activity
 * for a playlist share one playbar presenter.
 */
package com.sylerio.guacamole.injection;

import static com.sylerio.guacamole.injection.KoinProviders.koin;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.messages.IMessageBus;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.playlists.api.IPlaylistObservable;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.injection.modules.PlaylistsModule;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvideLiveTracklistObservableFactory;
import com.sylerio.guacamole.injection.modules.PlaylistsModule_ProvidePlaylistIdFactory;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel_Factory;
import com.sylerio.guacamole.mood.presenters.PlaylistPlaybackPresenter;
import com.sylerio.guacamole.mood.presenters.PlaylistPlaybackPresenter_Factory;
import com.sylerio.guacamole.mood.presenters.PlaylistPlaybarPresenter;
import com.sylerio.guacamole.mood.presenters.PlaylistPlaybarPresenter_Factory;
import com.sylerio.guacamole.mood.views.PlaylistPlaybackActivity;
import com.sylerio.guacamole.mood.views.PlaylistPlaybackActivity_MembersInjector;
import com.sylerio.guacamole.playback.service.PlaylistServicesProvider;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;
import com.sylerio.guacamole.utils.ResourceProvider;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

/** The graph of one playlist's screen; its playbar presenter is the one the mini playbar shows. */
final class PlaylistComponentImpl implements PlaylistComponent {

    private final Provider<PlaylistPlaybarPresenter> mPlaybarPresenter;
    private final Provider<PlaylistPlaybackPresenter> mPlaybackPresenter;

    PlaylistComponentImpl(PlaylistsModule module) {
        Provider<IStreamObservable> streamObservable = koin(IStreamObservable.class);
        Provider<IStreamMultiplexer> multiplexer = koin(IStreamMultiplexer.class);
        Provider<PlaylistsApi> playlistsApi = koin(PlaylistsApi.class);
        // Memoized id shared by the tracklist provider and the playback presenter.
        Provider<String> playlistId = DoubleCheck.provider(PlaylistsModule_ProvidePlaylistIdFactory.create(module));
        // Shared by both presenters, so they observe one tracklist object.
        Provider<ITracklistObservable> tracklist = DoubleCheck.provider(PlaylistsModule_ProvideLiveTracklistObservableFactory
                .create(module, koin(AudioPlayerConnection.class), koin(PlaylistServicesProvider.class), playlistId));
        // This track info model belongs to the screen graph and is separate from the one the
        // background component feeds its playlist tracklist model.
        Provider<PlaylistTrackInfoModel> trackInfo = DoubleCheck.provider(
                PlaylistTrackInfoModel_Factory.create(playlistsApi, koin(ResourceProvider.class)));
        // The playbar presenter takes the rx-package retry handler, while the playback presenter
        // below takes the rx2 one.
        mPlaybarPresenter = DoubleCheck.provider(PlaylistPlaybarPresenter_Factory.create(streamObservable, multiplexer,
                tracklist, playlistsApi, trackInfo, koin(IRetryHandler.class), koin(ISignInUserModel.class)));
        // mPlaybarPresenter itself is passed in, so the playback presenter and getPlaybarPresenter
        // share one PlaylistPlaybarPresenter. The playlist observable is the PlaylistsInteractor
        // single from the data module.
        mPlaybackPresenter = DoubleCheck.provider(PlaylistPlaybackPresenter_Factory.create(koin(IPlaylistObservable.class),
                tracklist, multiplexer, streamObservable, playlistId, trackInfo, mPlaybarPresenter,
                koin(com.global.corecontracts.error.rx2.IRetryHandler.class)));
    }

    @Override
    public IPresenter<IPlaybarView> getPlaybarPresenter() {
        // Returns the concrete memoized presenter widened to IPresenter<IPlaybarView>.
        return mPlaybarPresenter.get();
    }

    @Override
    public void inject(PlaylistPlaybackActivity activity) {
        // A new members injector per call, fed the memoized playback presenter.
        PlaylistPlaybackActivity_MembersInjector.create(mPlaybackPresenter, koin(ISignInUserModel.class),
                koin(IMessageBus.class)).injectMembers(activity);
    }
}
