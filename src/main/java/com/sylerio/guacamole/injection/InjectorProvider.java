package com.sylerio.guacamole.injection;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.utils.data.MapUtilsKt;
import com.sylerio.guacamole.injection.modules.PlaylistsModule;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundModule;
import com.sylerio.guacamole.injection.mood.foreground.MoodInjectorProvider;

import java.util.HashMap;
import java.util.Map;

/** Where the screens and services find their injectors. */
public final class InjectorProvider {

    private static ForegroundComponent sForegroundComponent;
    private static final Map<String, MoodBackgroundComponentImpl> sMoodBackgroundComponents = new HashMap<>();
    private static final Map<String, PlaylistComponent> sPlaylistComponents = new HashMap<>();
    private static final Map<Integer, BrandComponent> sActivityBrandInjectors = new HashMap<>();

    private InjectorProvider() {
    }

    public static synchronized ForegroundComponent getForegroundInjector() {
        if (sForegroundComponent == null) {
            sForegroundComponent = new ForegroundComponentImpl();
        }
        return sForegroundComponent;
    }

    /** The background graph of a mood station or playlist, one per id, kept until {@link #reset()}. */
    public static synchronized MoodBackgroundComponentImpl getMoodBackgroundInjector(String id) {
        return MapUtilsKt.putIfAbsent(sMoodBackgroundComponents, id,
                () -> new MoodBackgroundComponentImpl(new MoodBackgroundModule(id)));
    }

    /** The graph of a playlist's screen, one per playlist id, kept until {@link #reset()}. */
    public static synchronized PlaylistComponent getPlaylistInjector(String playlistId) {
        return MapUtilsKt.putIfAbsent(sPlaylistComponents, playlistId,
                () -> new PlaylistComponentImpl(new PlaylistsModule(playlistId)));
    }

    /** A new graph for one brand. */
    public static BrandComponent createBrandInjector(Brand brand) {
        return new BrandComponentImpl(brand);
    }

    /** Gives the brand activity known by [key] (its hashCode) a brand graph until it is removed. */
    public static synchronized void registerActivityBrandInjector(int key, Brand brand) {
        sActivityBrandInjectors.put(key, createBrandInjector(brand));
    }

    public static synchronized BrandComponent getActivityBrandInjector(int key) {
        return sActivityBrandInjectors.get(key);
    }

    public static synchronized void removeActivityBrandInjector(int key) {
        sActivityBrandInjectors.remove(key);
    }

    /** Drops every component, so the next ones are built over the app graph started now. */
    public static synchronized void reset() {
        sForegroundComponent = null;
        sMoodBackgroundComponents.clear();
        sPlaylistComponents.clear();
        MoodInjectorProvider.reset();
        sActivityBrandInjectors.clear();
    }
}
