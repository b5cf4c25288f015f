/*
 * The title, artist and thumbnail that a track shows, whatever its stream.
 */
package com.global.guacamole.playback.tracks.data;

public interface ITrackInfo {
    String getTitle();

    String getArtist();

    IImageUrl getImageThumbnailUrl();
}
