/*
 * Identifies a mood stream by its station id string, stored as the MOOD-typed id of the generic
 * stream identifier, with static helpers to test any identifier against a mood station id.
 */
package com.global.guacamole.playback.streams.identifiers;

import com.global.guacamole.playback.streams.StreamType;

public class MoodStreamIdentifier
        extends StreamIdentifier<String>
        implements StringStreamIdentifier {

    public static String getMoodStationId(StreamIdentifier streamIdentifier) {
        return ((MoodStreamIdentifier) streamIdentifier).getMoodStationId();
    }

    /**
     * The type check short-circuits, so the unchecked cast in getMoodStationId only runs on MOOD
     * identifiers.
     */
    public static boolean matches(StreamIdentifier streamIdentifier, String moodStationId) {
        return streamIdentifier.getStreamType() == StreamType.MOOD &&
               getMoodStationId(streamIdentifier).equals(moodStationId);
    }

    public MoodStreamIdentifier(String moodStationId) {
        super(StreamType.MOOD, moodStationId);
    }

    @Override
    public String getId() {
        return super.getId();
    }

    public String getMoodStationId() {
        return mId;
    }
}
