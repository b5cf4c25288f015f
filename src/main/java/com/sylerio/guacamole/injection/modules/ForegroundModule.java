/*
 * Dagger module that supplies the legacy playbar intent resolver, built from the graph's Context.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.sylerio.guacamole.playback.playbar.LegacyPlaybarIntentResolver;
import com.sylerio.guacamole.playback.playbar.LegacyPlaybarIntentResolver_Factory;

import dagger.Module;
import dagger.Provides;

@Module
public class ForegroundModule {

    /**
     * Static and unscoped, so Dagger calls it without a module instance and builds a new resolver
     * for every injection.
     */
    @Provides
    static LegacyPlaybarIntentResolver provideLegacyPlaybarIntentResolver(Context context) {
        return LegacyPlaybarIntentResolver_Factory.newInstance(context);
    }
}
