/*
 * Supplies a tracklist as an RxJava 1 observable to subscribe to.
 */
package com.global.corecontracts;

import com.global.guacamole.playback.tracks.models.Tracklist;

public interface ITracklistObservable {
    rx.Observable<Tracklist> getTracklist();
}
