/*
 * Gathers the catch-up screen's access to playback in one object that keeps only the four
 * references it is given. Status, progress and metadata calls return the injected observables.
 * Playback commands go to the multiplexer unchanged. The expanded playbar reaches playback through
 * this class. Its forward button is turned off when position equals duration, and its play button
 * chooses resume, play or pause from getStreamStatus().
 */
package com.global.catchup.api;

import com.global.guacamole.playback.IStreamProgressObservable;
import com.global.guacamole.playback.playbar.LegacyPlaybarMetadata;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;

import io.reactivex.Observable;

import kotlin.Pair;

/** The playback a catch-up screen follows and controls: status, progress, metadata, controls. */
public class CatchUpInteractor {

    private final IStreamObservable mStreamObservable;
    private final IStreamMultiplexer mStreamMultiplexer;
    private final IStreamProgressObservable mStreamProgressObservable;
    private final Observable<LegacyPlaybarMetadata> mPlaybarMetadata;

    public CatchUpInteractor(IStreamObservable streamObservable,
                             IStreamMultiplexer streamMultiplexer,
                             IStreamProgressObservable streamProgressObservable,
                             Observable<LegacyPlaybarMetadata> playbarMetadata) {
        mStreamObservable = streamObservable;
        mStreamMultiplexer = streamMultiplexer;
        mStreamProgressObservable = streamProgressObservable;
        mPlaybarMetadata = playbarMetadata;
    }

    public Observable<StreamStatus> onStreamStatusChanged() {
        // A new call is made on the stream observable each time; nothing is cached here.
        return mStreamObservable.onStreamStatusChanged();
    }

    /** The current status, which the stream observable replays to every new subscriber. */
    public StreamStatus getStreamStatus() {
        // blockingFirst holds the calling thread until a value arrives, and throws if the stream
        // completes without emitting. Calling it on the main thread stalls the UI when no status
        // has been published yet.
        return mStreamObservable.onStreamStatusChanged().blockingFirst();
    }

    /** Position and duration in milliseconds. */
    public Observable<Pair<Integer, Integer>> getStreamProgressObservable() {
        // The pair's first value is position and its second is duration, so (10000, 30000) means
        // ten of thirty seconds played.
        return mStreamProgressObservable.getStreamProgressObservable();
    }

    public Observable<LegacyPlaybarMetadata> getPlaybarMetadata() {
        // Every call returns the same instance that was passed to the constructor.
        return mPlaybarMetadata;
    }

    public void play(StreamIdentifier<?> streamIdentifier) {
        mStreamMultiplexer.play(streamIdentifier);
    }

    public void pause() {
        mStreamMultiplexer.pause();
    }

    public void resume() {
        mStreamMultiplexer.resume();
    }

    public void seekForward() {
        mStreamMultiplexer.seekForward();
    }

    public void seekBack() {
        mStreamMultiplexer.seekBack();
    }

    /**
     * The value goes to the multiplexer as given, without being checked against the stream's
     * duration.
     */
    public void seekTo(int positionMillis) {
        mStreamMultiplexer.seekTo(positionMillis);
    }
}
