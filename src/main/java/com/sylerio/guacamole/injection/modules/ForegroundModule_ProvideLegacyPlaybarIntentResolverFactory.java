/*
 * Dagger factory that supplies a LegacyPlaybarIntentResolver. get takes a Context from its
 * provider and passes it to the static ForegroundModule.provideLegacyPlaybarIntentResolver, so no
 * module instance is held.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.sylerio.guacamole.playback.playbar.LegacyPlaybarIntentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForegroundModule_ProvideLegacyPlaybarIntentResolverFactory
    implements Factory<LegacyPlaybarIntentResolver> {
  private final Provider<Context> contextProvider;

  public ForegroundModule_ProvideLegacyPlaybarIntentResolverFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyPlaybarIntentResolver get() {
    return provideLegacyPlaybarIntentResolver(contextProvider.get());
  }

  public static ForegroundModule_ProvideLegacyPlaybarIntentResolverFactory create(
      Provider<Context> contextProvider) {
    return new ForegroundModule_ProvideLegacyPlaybarIntentResolverFactory(contextProvider);
  }

  public static LegacyPlaybarIntentResolver provideLegacyPlaybarIntentResolver(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because the binding is not marked nullable.
    return Preconditions.checkNotNullFromProvides(ForegroundModule.provideLegacyPlaybarIntentResolver(context));
  }
}
