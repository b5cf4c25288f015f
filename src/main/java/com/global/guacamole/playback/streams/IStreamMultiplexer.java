/*
 * Starts a stream by mood id, playlist id, brand, identifier or full model, and drives the current
 * stream with the transport calls.
 */
package com.global.guacamole.playback.streams;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

/** Plays one stream at a time and controls it. */
public interface IStreamMultiplexer {
    void playMood(String moodStationId);

    void playPlaylist(String playlistId);

    void playLive(Brand brand);

    void play(StreamIdentifier<?> streamIdentifier);

    void play(StreamModel<?> streamModel);

    void stop();

    void pause();

    void resume();

    void skip();

    void seekBack();

    void seekForward();

    /**
     * Takes an absolute position in milliseconds, as an int.
     */
    void seekTo(int positionMillis);
}
