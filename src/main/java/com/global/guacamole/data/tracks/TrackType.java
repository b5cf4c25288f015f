/*
 * Names a track's kind: a song, or unknown.
 */
package com.global.guacamole.data.tracks;

public enum TrackType {
    SONG, UNKNOWN
}
