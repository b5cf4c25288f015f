/*
 * Contract for the mood playback screen: it shows current and upcoming tracks, a playbar and
 * social links, toggles the play button, labels the play state and reports events to
 * MoodPlaybackViewListener.
 */
package com.sylerio.guacamole.mood.views;

import com.global.guacamole.mvp.IListenableView;
import com.global.guacamole.playback.playbar.view.ICurrentPlayingTrackView;
import com.global.guacamole.playback.playbar.view.IPlaybarContainer;
import com.global.guacamole.playback.playbar.view.IUpcomingTracksView;
import com.sylerio.guacamole.live.views.ISocialView;

public interface IMoodPlaybackView
    extends IListenableView<MoodPlaybackViewListener>,
            ICurrentPlayingTrackView,
            IUpcomingTracksView,
            IPlaybarContainer,
            ISocialView {

  void showPlaybackButton();

  void hidePlaybackButton();

  void setIsPlaying(boolean isPlaying);

  void setTitle(CharSequence title);
}
