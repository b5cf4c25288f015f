/*
 * Supplies LegacyPlaybarIntentResolver instances to dependency injection. The context provider is
 * kept, and each get() asks it for a context, so every call builds a new resolver.
 */
package com.sylerio.guacamole.playback.playbar;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyPlaybarIntentResolver_Factory implements Factory<LegacyPlaybarIntentResolver> {
  private final Provider<Context> contextProvider;

  public LegacyPlaybarIntentResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyPlaybarIntentResolver get() {
    return newInstance(contextProvider.get());
  }

  public static LegacyPlaybarIntentResolver_Factory create(Provider<Context> contextProvider) {
    return new LegacyPlaybarIntentResolver_Factory(contextProvider);
  }

  /**
   * Lets a caller that already holds a Context build a resolver directly, without going through a
   * provider.
   */
  public static LegacyPlaybarIntentResolver newInstance(Context context) {
    return new LegacyPlaybarIntentResolver(context);
  }
}
