/*
 * Holds the mood tracklist model for one mood station. The constructor asks the injector for that
 * station id to fill the injected field, which getTracklistModel then returns.
 */
package com.sylerio.guacamole.playback.service;

import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel;

import javax.inject.Inject;

@Deprecated
public class MoodServices {

  @Inject
  MoodTracklistModel mTracklistModel;

  MoodServices(String moodStationId) {
    InjectorProvider.getMoodBackgroundInjector(moodStationId).inject(this);
  }

  public MoodTracklistModel getTracklistModel() {
    return mTracklistModel;
  }
}
