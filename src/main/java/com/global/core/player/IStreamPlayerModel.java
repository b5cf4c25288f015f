package com.global.core.player;

import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import java.io.Serializable;

/** Turns one stream into tracks for the attached player, and hears how they end. */
public interface IStreamPlayerModel {

    void attach(IStreamPlayer streamPlayer);

    <T extends Serializable> void play(StreamIdentifier<T> streamIdentifier);

    void skip(boolean fromNotification);

    void pause();

    void resume();

    void detach();

    void complete(int currentTimeMs);

    void error(Exception e);
}
