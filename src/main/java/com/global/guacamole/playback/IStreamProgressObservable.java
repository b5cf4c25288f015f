package com.global.guacamole.playback;

import io.reactivex.Observable;

import kotlin.Pair;

/** Position and duration, in milliseconds, of the current stream. */
public interface IStreamProgressObservable {
    Observable<Pair<Integer, Integer>> getStreamProgressObservable();
}
