/*
 * Holds the current track, which may be null, and the upcoming tracks. A null list becomes an
 * empty list, so the getters and equality never see null. Two tracklists are equal when their
 * current tracks are equal and their upcoming lists are equal element by element.
 */
package com.global.guacamole.playback.tracks.models;

import com.global.guacamole.playback.tracks.data.ITrackInfo;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** The track playing now (or null) and the tracks to come. */
public class Tracklist {

    private final ITrackInfo mCurrentTrack;
    private final List<ITrackInfo> mUpcomingTracks;

    public Tracklist(ITrackInfo currentTrack, List<ITrackInfo> upcomingTracks) {
        mCurrentTrack = currentTrack;
        // The given list is kept as it is, not copied, so later changes to it show through.
        mUpcomingTracks = upcomingTracks == null ? Collections.emptyList() : upcomingTracks;
    }

    public ITrackInfo getCurrentTrack() {
        return mCurrentTrack;
    }

    public List<ITrackInfo> getUpcomingTracks() {
        return mUpcomingTracks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tracklist)) return false;
        Tracklist that = (Tracklist) o;
        return Objects.equals(mCurrentTrack, that.mCurrentTrack) && mUpcomingTracks.equals(that.mUpcomingTracks);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCurrentTrack, mUpcomingTracks);
    }
}
