/*
 * Builds one shared stream of tracklists for the playlist station whose id equals mMoodStationId.
 * Stream status changes decide whether that playlist is playing and not stopped. While it is, the
 * current HAPPENING track and the COMMITTED tracks from the metadata feed are each resolved to
 * track details and combined into a Tracklist. Otherwise the stream emits a single empty
 * Tracklist. getTracklistObservable builds the chain on its first call and returns the same
 * replayed observable after that, so subscribers share one upstream subscription, and a late
 * subscriber gets the latest tracklist at once.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.playback.MetadataTrackDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.PlaylistStreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.ObservablesKt;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.mood.models.PlaylistTrackInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import rx.Observable;

public class PlaylistTracklistModel {

    private static final Logger LOG = Logger.FACTORY.create(PlaylistTracklistModel.class);
    @Inject MetadataModel mMetadataModel;
    @Inject IStreamObservable mStreamObservable;
    @Inject IRetryHandler mRetryHandler;
    @Inject String mMoodStationId;

    /**
     * Null until the first getTracklistObservable call; after that it holds the one chain every
     * caller shares.
     */
    private Observable<Tracklist> mTracklistObservable = null;
    @Inject PlaylistTrackInfoModel trackInfoModel;
    @Inject TrackDetailsModel trackDetailsModel;

    @Inject
    public PlaylistTracklistModel() {
    }

    /**
     * The happening source emits null when no DTO is HAPPENING, so combineLatest further down
     * still gets a value. switchMap drops an unfinished details lookup as soon as newer metadata
     * arrives.
     */
    private Observable<Tracklist> createTracklistObservable() {
        // Track currently playing, or null when none is happening
        final Observable<ITrackInfo> happeningTrackObservable = mMetadataModel.getMetadataObservableRx1()
                .switchMap(metadataTrackDTOS -> StreamSupport.stream(metadataTrackDTOS)
                        .filter(metadataTrackDTO -> metadataTrackDTO
                                .getStatus() == MetadataTrackDTO.MetadataTrackStatus.HAPPENING)
                        .findFirst()
                        .map(metadataTrackDTO -> getTrackInfo(metadataTrackDTO))
                        .orElse(Observable.just(null)))
                .retryWhen(mRetryHandler);

        // Each COMMITTED DTO becomes a details lookup, and ObservablesKt.zip joins the lookups
        // into one list. defaultIfEmpty gives an empty list if that completes without emitting. On
        // error, an empty list is emitted first so the UI clears before the retry handler
        // resubscribes.
        final Observable<List<ITrackInfo>> committedTracksObservable = mMetadataModel
                .getMetadataObservableRx1()
                .switchMap(
                        list -> ObservablesKt.zip(
                                StreamSupport.stream(list).filter(
                                        dto -> dto.getStatus()
                                                == MetadataTrackDTO.MetadataTrackStatus.COMMITTED)
                                        .map(dto -> getTrackInfo(dto))
                                        .collect(Collectors.toList())
                        ).defaultIfEmpty(new ArrayList<>()))
                // Emits an empty list before passing the error on to the retry handler
                .onErrorResumeNext(e -> Observable
                        .concat(Observable.just(new ArrayList<ITrackInfo>()), Observable.error(e)))
                .retryWhen(mRetryHandler);

        // The && short-circuits, so the cast to PlaylistStreamIdentifier is only reached for
        // PLAYLIST streams. distinctUntilChanged stops repeated statuses with the same outcome
        // from restarting the inner combineLatest. combineLatest waits until both sources have
        // emitted once. replay(1).refCount() keeps one upstream subscription while any subscriber
        // remains and disconnects when the last one leaves.
        return mStreamObservable
                .onStreamStatusChangedRx1()
                .map(status ->
                        status.getStreamIdentifier()
                                .getStreamType()
                                == StreamType.PLAYLIST
                                && status.getState() != StreamStatus.State.STOPPED
                                && ((PlaylistStreamIdentifier) status.getStreamIdentifier())
                                .getId()
                                .equals(mMoodStationId))
                .distinctUntilChanged()
                .switchMap(
                        isStationHappening -> isStationHappening ? Observable.combineLatest(
                                happeningTrackObservable,
                                committedTracksObservable,
                                (happeningTrackInfo, committedTracks) -> new Tracklist(
                                        happeningTrackInfo, committedTracks)) :
                                Observable
                                        .just(new Tracklist(null, Collections.emptyList()))
                )
                .replay(1)
                .refCount();
    }

    /**
     * Looks up details by the DTO id and wraps them as a PLAYLIST song. The cast widens the
     * element type to ITrackInfo so it matches the null fallback and the list element type used
     * above.
     */
    private Observable<ITrackInfo> getTrackInfo(
            MetadataTrackDTO metadataTrackDTO) {
        return trackDetailsModel
                .getTrackDetailsRx1(metadataTrackDTO.getId())
                .map(trackDetailsDTO -> new TrackInfo(StreamType.PLAYLIST, trackDetailsDTO, false, TrackType.SONG))
                .cast(ITrackInfo.class);
    }

    /**
     * Requires the injected fields to be set beforehand, because building the chain calls the
     * metadata, stream and retry dependencies right away.
     */
    public Observable<Tracklist> getTracklistObservable() {
        if (mTracklistObservable == null) {
            mTracklistObservable = createTracklistObservable();
        }

        return mTracklistObservable;
    }
}
