/*
 * Fetches a playlist's tracklist model once, at construction, from the mood background injector
 * for that playlist id. The getter then returns that same instance on every call.
 */
package com.sylerio.guacamole.playback.service;

import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.playback.mood.models.PlaylistTracklistModel;

/** What the background holds of one playlist: its tracklist. */
public class PlaylistServices {

    private final PlaylistTracklistModel mTracklistModel;

    PlaylistServices(String playlistId) {
        mTracklistModel = InjectorProvider.getMoodBackgroundInjector(playlistId).getPlaylistTracklistModel();
    }

    public PlaylistTracklistModel getTracklistModel() {
        return mTracklistModel;
    }
}
