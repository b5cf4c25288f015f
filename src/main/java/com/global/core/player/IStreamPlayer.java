/*
 * Defines the audio output that a stream model hands tracks to, plus a do-nothing output to hold
 * when there is no real one.
 */
package com.global.core.player;

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.io.Serializable;

/** The audio output a stream model plays its tracks on. May be called from any thread. */
public interface IStreamPlayer {

    /**
     * A null object: it always reports not playing and ignores every track and buffer clear, so
     * callers can hold it in place of null.
     */
    IStreamPlayer EMPTY = new IStreamPlayer() {
        @Override
        public boolean isPlaying() {
            return false;
        }

        @Override
        public void clearTrackBuffers() {
        }

        @Override
        public <T extends Serializable> void play(PlayerTrack track, StreamIdentifier<T> streamIdentifier) {
        }

        @Override
        public <T extends Serializable> void crossfade(PlayerTrack track, StreamIdentifier<T> streamIdentifier) {
        }
    };

    boolean isPlaying();

    void clearTrackBuffers();

    <T extends Serializable> void play(PlayerTrack track, StreamIdentifier<T> streamIdentifier);

    <T extends Serializable> void crossfade(PlayerTrack track, StreamIdentifier<T> streamIdentifier);
}
