package com.sylerio.guacamole.playback.service;

import com.global.guacamole.utils.data.MapUtilsKt;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Deprecated
public class MoodServicesProvider {
    private final Map<String, MoodServices> mServices = new HashMap<>();

    @Inject
    public MoodServicesProvider() {}

    public MoodServices getServices(String moodStationId) {
        // Built on the first request for a mood station id, then the same instance is returned for
        // that id on every later call.
        return MapUtilsKt.putIfAbsent(mServices, moodStationId, () -> new MoodServices(moodStationId));
    }
}
