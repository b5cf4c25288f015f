/*
 * Stand-in for the device's location service, which is not used in this build. No location is
 * known: it answers at once with an unknown location.
 */
package com.global.core.location;

import com.global.guacamole.data.location.Location;

import io.reactivex.Single;

public class GetLastKnownLocationInteractor {
    public Single<Location> getLastKnownLocation(Long maxAgeMinutes) {
        return Single.just(Location.UNKNOWN);
    }
}
