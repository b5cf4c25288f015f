package com.sylerio.guacamole.playback.service;

import com.global.guacamole.utils.data.MapUtilsKt;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/** The background services of each playlist, made once per playlist id. */
public class PlaylistServicesProvider {
    private final Map<String, PlaylistServices> mServices = new HashMap<>();

    @Inject
    public PlaylistServicesProvider() {
    }

    public PlaylistServices getServices(String playlistId) {
        return MapUtilsKt.putIfAbsent(mServices, playlistId, () -> new PlaylistServices(playlistId));
    }
}
