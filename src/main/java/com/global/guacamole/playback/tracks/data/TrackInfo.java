/*
 * An immutable track as users see it, built either from a details DTO or from separate fields.
 * Both routes end in the field constructor, which turns the image string into an image URL, so a
 * null or empty string becomes the shared empty URL. Equality compares every field, with images
 * compared by their URL text, and toString gives artist - title.
 */
package com.global.guacamole.playback.tracks.data;

import com.global.guacamole.data.tracks.TrackDetailsDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.streams.StreamType;

import java.util.Objects;

/** A track of a stream, as the tracklists and playbars show it. */
public class TrackInfo implements ITrackInfo {

    private final StreamType mStreamType;
    private final String mTitle;
    private final String mArtist;
    private final IImageUrl mImageUrl;
    private final String mTrackId;
    private final boolean mSkippable;
    private final TrackType mTrackType;

    /**
     * Reads the title, artist, image and id from the DTO, so details must not be null.
     */
    public TrackInfo(StreamType streamType, TrackDetailsDTO details, boolean skippable, TrackType trackType) {
        this(streamType, details.getTitle(), details.getArtist(), details.getImageUrl(), details.getId(),
                skippable, trackType);
    }

    public TrackInfo(StreamType streamType, String title, String artist, String imageUrl, String trackId,
                     boolean skippable, TrackType trackType) {
        mStreamType = streamType;
        mTitle = title;
        mArtist = artist;
        // A null or empty string becomes IImageUrl.EMPTY, so this field is never null.
        mImageUrl = IImageUrl.of(imageUrl);
        mTrackId = trackId;
        mSkippable = skippable;
        mTrackType = trackType;
    }

    public StreamType getStreamType() {
        return mStreamType;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public String getArtist() {
        return mArtist;
    }

    @Override
    public IImageUrl getImageThumbnailUrl() {
        return mImageUrl;
    }

    public IImageUrl getImageUrl() {
        return mImageUrl;
    }

    public String getTrackId() {
        return mTrackId;
    }

    public boolean isSkippable() {
        return mSkippable;
    }

    public TrackType getTrackType() {
        return mTrackType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackInfo that = (TrackInfo) o;
        return mSkippable == that.mSkippable && mStreamType == that.mStreamType
                && Objects.equals(mTitle, that.mTitle) && Objects.equals(mArtist, that.mArtist)
                && IImageUrl.EQUALS(mImageUrl, that.mImageUrl) && Objects.equals(mTrackId, that.mTrackId)
                && mTrackType == that.mTrackType;
    }

    @Override
    public int hashCode() {
        // Hashes the URL text rather than the image object, so the hash agrees with the URL-based
        // equality above.
        return Objects.hash(mStreamType, mTitle, mArtist, mImageUrl.getUrl(), mTrackId, mSkippable, mTrackType);
    }

    @Override
    public String toString() {
        // With artist X and title Y this gives "X - Y"; a null part prints as null.
        return mArtist + " - " + mTitle;
    }
}
