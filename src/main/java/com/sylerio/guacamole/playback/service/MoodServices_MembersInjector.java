/*
 * Fills the tracklist model field of MoodServices. injectMembers takes a fresh value from the
 * provider on each call and passes it to the static helper. The helper assigns the package-private
 * field directly, so this class must stay in the same package.
 */
package com.sylerio.guacamole.playback.service;

import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoodServices_MembersInjector implements MembersInjector<MoodServices> {
  private final Provider<MoodTracklistModel> mTracklistModelProvider;

  public MoodServices_MembersInjector(Provider<MoodTracklistModel> mTracklistModelProvider) {
    this.mTracklistModelProvider = mTracklistModelProvider;
  }

  public static MembersInjector<MoodServices> create(
      Provider<MoodTracklistModel> mTracklistModelProvider) {
    return new MoodServices_MembersInjector(mTracklistModelProvider);
  }

  @Override
  public void injectMembers(MoodServices instance) {
    injectMTracklistModel(instance, mTracklistModelProvider.get());
  }

  /**
   * Static so a caller that already holds a model can set the field without going through a
   * provider.
   */
  public static void injectMTracklistModel(MoodServices instance,
      MoodTracklistModel mTracklistModel) {
    instance.mTracklistModel = mTracklistModel;
  }
}
