package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.ITracklistObservable;
import com.sylerio.guacamole.playback.service.PlaylistServicesProvider;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

/** The bindings of one playlist's screen, all for the playlist id it is built with. */
@Module
public class PlaylistsModule {

    private final String mPlaylistId;

    public PlaylistsModule(String playlistId) {
        mPlaylistId = playlistId;
    }

    @Provides
    String providePlaylistId() {
        return mPlaylistId;
    }

    /** The playlist's tracks while the audio player is bound; nothing while it is not. */
    @Provides
    ITracklistObservable provideLiveTracklistObservable(AudioPlayerConnection connection,
            PlaylistServicesProvider playlistServices, String playlistId) {
        return () -> connection.isBoundObservable()
                .switchMap(isBound -> isBound
                        ? playlistServices.getServices(playlistId).getTracklistModel().getTracklistObservable()
                        : Observable.empty());
    }
}
