package com.global.guacamole.playback.tracks.data;

import java.util.Objects;

/** The address of an image; an empty address shows no image. */
public interface IImageUrl {

    IImageUrl EMPTY = () -> "";

    String getUrl();

    static IImageUrl of(String url) {
        return url == null || url.isEmpty() ? EMPTY : () -> url;
    }

    static boolean EQUALS(IImageUrl first, IImageUrl second) {
        return Objects.equals(first == null ? null : first.getUrl(), second == null ? null : second.getUrl());
    }
}
