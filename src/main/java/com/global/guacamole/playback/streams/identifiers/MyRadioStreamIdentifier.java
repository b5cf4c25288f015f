/*
 * Names a brand's My Radio stream by the MYRADIO type and the brand; matches tests an identifier
 * for that pair and gives false on null.
 */
package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.StreamType;

public class MyRadioStreamIdentifier extends BrandStreamIdentifier {

    public MyRadioStreamIdentifier(Brand brand) {
        super(StreamType.MYRADIO, brand);
    }

    public static boolean matches(StreamIdentifier<?> streamIdentifier, Brand brand) {
        return matches(streamIdentifier, StreamType.MYRADIO, brand);
    }
}
