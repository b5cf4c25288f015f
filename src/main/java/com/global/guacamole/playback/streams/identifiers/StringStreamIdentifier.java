/*
 * Lets callers read a string id without knowing the identifier's class.
 */
package com.global.guacamole.playback.streams.identifiers;

public interface StringStreamIdentifier {
    String getId();
}
