/*
 * Stand-in for the in-stream ads service, which is not part of this build (no ads). A stream's
 * address passes through unchanged.
 */
package com.global.corecontracts.ads;

import com.global.guacamole.data.NielsenUserData;
import com.global.guacamole.data.location.Location;

public class InAudioStreamAdsCoordinator {
    public String decorateUrl(String url, NielsenUserData nielsenUserData, Location location) {
        return url;
    }
}
