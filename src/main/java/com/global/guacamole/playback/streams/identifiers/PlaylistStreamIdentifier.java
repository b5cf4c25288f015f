/*
 * Names a playlist stream by its string id under the PLAYLIST type, and exposes that id through
 * the string identifier interface.
 */
package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.playback.streams.StreamType;

public class PlaylistStreamIdentifier extends StreamIdentifier<String> implements StringStreamIdentifier {

    public PlaylistStreamIdentifier(String playlistId) {
        super(StreamType.PLAYLIST, playlistId);
    }

    @Override
    public String getId() {
        return mId;
    }
}
