/*
 * Stand-in for a location from the device's location service, which is not used in this build.
 * There is only the unknown location.
 */
package com.global.guacamole.data.location;

public final class Location {
    public static final Location UNKNOWN = new Location();

    private Location() {
    }
}
