/*
 * Receives the track that is playing now so the view can show it.
 */
package com.global.guacamole.playback.playbar.view;

import com.global.guacamole.playback.tracks.data.ITrackInfo;

public interface ICurrentPlayingTrackView {
    void setCurrentTrack(ITrackInfo trackInfo);
}
