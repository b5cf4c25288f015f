package com.sylerio.guacamole.injection.mood.foreground;

import com.global.guacamole.utils.data.MapUtilsKt;
import com.sylerio.guacamole.injection.InjectorProvider;

import java.util.Map;
import java.util.WeakHashMap;

public class MoodInjectorProvider {

	/**
	 * Keyed by station id, so repeated calls for the same station share a component.
	 */
	private static final Map<String, MoodForegroundComponent> INJECTORS = new WeakHashMap<>();

	/**
	 * Builds the component through the foreground injector only when this station id has no entry
	 * yet.
	 */
	public static MoodForegroundComponent getInjector(String moodStationId) {
		return MapUtilsKt.putIfAbsent(INJECTORS, moodStationId, () ->
				InjectorProvider.getForegroundInjector()
						.createMoodForegroundComponent(new MoodForegroundModule(moodStationId)));
	}

	/** Drops the components, which hold objects of the app graph they were built over. */
	public static void reset() {
		INJECTORS.clear();
	}
}
