/*
 * Pairs a stream identifier with a playback state as an immutable value, so statuses can be
 * compared and used as map keys. Two statuses are equal only when both the identifier and the
 * state match.
 */
package com.global.guacamole.playback.streams;

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.util.Objects;

/** The state of one stream; equal when stream and state are equal. */
public final class StreamStatus {

    public enum State {
        STOPPED, PRELOADING, BUFFERING, PLAYING, PAUSED
    }

    private final StreamIdentifier<?> mStreamIdentifier;
    private final State mState;

    public StreamStatus(StreamIdentifier<?> streamIdentifier, State state) {
        mStreamIdentifier = streamIdentifier;
        mState = state;
    }

    public StreamIdentifier<?> getStreamIdentifier() {
        return mStreamIdentifier;
    }

    public State getState() {
        return mState;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An instanceof test does the same job as a class check here, because the class is final.
        if (!(o instanceof StreamStatus)) return false;
        StreamStatus that = (StreamStatus) o;
        return Objects.equals(mStreamIdentifier, that.mStreamIdentifier) && mState == that.mState;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mStreamIdentifier, mState);
    }

    @Override
    public String toString() {
        // The identifier prints as type:id, giving for example StreamStatus{PLAYLIST:abc, PAUSED}.
        return "StreamStatus{" + mStreamIdentifier + ", " + mState + '}';
    }
}
