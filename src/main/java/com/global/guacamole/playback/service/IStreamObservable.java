package com.global.guacamole.playback.service;

import com.global.guacamole.playback.streams.StreamStatus;

/** The status of the current stream; a new subscriber gets the current status first. */
public interface IStreamObservable {
    io.reactivex.Observable<StreamStatus> onStreamStatusChanged();

    rx.Observable<StreamStatus> onStreamStatusChangedRx1();
}
