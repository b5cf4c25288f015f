/*
 * Base of the stream identifiers shown here: a stream type plus an id of whatever serializable
 * type the subclass chooses. Equality requires the same concrete class, type and id, so
 * identifiers can serve as map keys and be serialized, and toString prints type:id.
 */
package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.playback.streams.StreamType;

import java.io.Serializable;
import java.util.Objects;

/** Names one stream: its type and its id. Equal identifiers name the same stream. */
public abstract class StreamIdentifier<T extends Serializable> implements Serializable {

    private final StreamType mStreamType;
    protected final T mId;

    protected StreamIdentifier(StreamType streamType, T id) {
        mStreamType = streamType;
        mId = id;
    }

    public StreamType getStreamType() {
        return mStreamType;
    }

    public T getId() {
        return mId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check keeps apart two different subclasses that happen to carry the same
        // type and id.
        if (o == null || getClass() != o.getClass()) return false;
        StreamIdentifier<?> that = (StreamIdentifier<?>) o;
        return mStreamType == that.mStreamType && Objects.equals(mId, that.mId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mStreamType, mId);
    }

    @Override
    public String toString() {
        return mStreamType + ":" + mId;
    }
}
