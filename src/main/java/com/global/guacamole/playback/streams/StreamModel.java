/*
 * Wraps a serializable model as a stream whose subclasses name its type; equality and hash come
 * from the model alone, and only within one concrete class.
 */
package com.global.guacamole.playback.streams;

import com.global.guacamole.playback.streams.identifiers.GenericStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.io.Serializable;
import java.util.Objects;

/** A stream described by its model, identified by the stream model itself. */
public abstract class StreamModel<S extends Serializable> implements Serializable {

    private final S model;

    protected StreamModel(S model) {
        this.model = model;
    }

    public S getModel() {
        return model;
    }

    public abstract StreamType getStreamType();

    /**
     * A new identifier is built on each call, yet equal models still give equal identifiers,
     * because identifier equality compares the type and then calls this object's equals.
     */
    public StreamIdentifier<StreamModel<S>> getStreamIdentifier() {
        return new GenericStreamIdentifier<>(getStreamType(), this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(model, ((StreamModel<?>) o).model);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model);
    }
}
