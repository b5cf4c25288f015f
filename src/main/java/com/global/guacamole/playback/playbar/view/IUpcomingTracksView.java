/*
 * Stores a list of upcoming tracks for display and returns it on request.
 */
package com.global.guacamole.playback.playbar.view;

import com.global.guacamole.playback.tracks.data.ITrackInfo;

import java.util.List;

public interface IUpcomingTracksView {
    void setUpcomingTracks(List<ITrackInfo> tracks);

    List<ITrackInfo> getUpcomingTracks();
}
