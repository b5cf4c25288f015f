package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.playback.streams.StreamType;

import java.io.Serializable;

/** Identifies a stream by its whole model (podcast episode, catch-up episode). */
public class GenericStreamIdentifier<T extends Serializable> extends StreamIdentifier<T> {

    public GenericStreamIdentifier(StreamType streamType, T model) {
        super(streamType, model);
    }

    public T getModel() {
        return mId;
    }
}
