/*
 * Names a brand's live stream by the LIVE type and the brand; matches tests an identifier for that
 * pair and gives false on null.
 */
package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.StreamType;

public class LiveStreamIdentifier extends BrandStreamIdentifier {

    public LiveStreamIdentifier(Brand brand) {
        super(StreamType.LIVE, brand);
    }

    public static boolean matches(StreamIdentifier<?> streamIdentifier, Brand brand) {
        return matches(streamIdentifier, StreamType.LIVE, brand);
    }
}
