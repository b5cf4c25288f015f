package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.StreamType;

/** A stream of one brand: its live radio or its My Radio. */
public abstract class BrandStreamIdentifier extends StreamIdentifier<Brand> {

    protected BrandStreamIdentifier(StreamType streamType, Brand brand) {
        super(streamType, brand);
    }

    public Brand getBrand() {
        return mId;
    }

    /** The brand of a brand stream; throws ClassCastException for any other identifier. */
    public static Brand getBrand(StreamIdentifier<?> streamIdentifier) {
        return ((BrandStreamIdentifier) streamIdentifier).getBrand();
    }

    static boolean matches(StreamIdentifier<?> streamIdentifier, StreamType type, Brand brand) {
        return streamIdentifier != null && streamIdentifier.getStreamType() == type
                && getBrand(streamIdentifier) == brand;
    }
}
