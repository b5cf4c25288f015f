/*
 * The kinds of stream that identifiers, models and tracks are tagged with.
 */
package com.global.guacamole.playback.streams;

public enum StreamType {
    NONE, LIVE, MYRADIO, MOOD, PLAYLIST, PODCAST, CATCH_UP
}
