/*
 * Builds one shared stream of Tracklist values for the mood station whose id is injected as
 * mMoodStationId. Each metadata update is split two ways. The track marked HAPPENING is looked up
 * as now-playing, and the tracks marked COMMITTED are looked up as the queue. The two are combined
 * only while the stream status says this station is playing. Fields are filled by
 * MoodTracklistModel_MembersInjector after the empty constructor runs, so getTracklistObservable()
 * must not be called before injection.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.playback.MetadataTrackDTO;
import com.global.guacamole.data.tracks.TrackDetailsDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.ObservablesKt;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.injection.mood.background.MoodBackgroundScope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

import rx.Observable;

@MoodBackgroundScope
public class MoodTracklistModel {
    private static final Logger LOG = Logger.FACTORY.create(MoodTracklistModel.class);

    @Inject
    TrackDetailsModel mTrackDetailsModel;
    @Inject
    MetadataModel mMetadataModel;
    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    IRetryHandler mRetryHandler;
    @Inject
    String mMoodStationId;

    /**
     * Built lazily on first request and then reused, so every subscriber shares the same replayed
     * pipeline.
     */
    private Observable<Tracklist> mTracklistObservable = null;

    @Inject
    public MoodTracklistModel() {
    }

    private Observable<Tracklist> createTracklistObservable() {
        // switchMap drops any track lookup still in flight when newer metadata arrives. When no
        // HAPPENING track exists, it emits null so the combined tracklist shows nothing playing.
        // This pipeline subscribes to the metadata source separately from the queue pipeline
        // below.
        Observable<ITrackInfo> nowPlayingObservable = mMetadataModel
                .getMetadataObservableRx1()
                .switchMap(metadataTrackDTOS -> StreamSupport.stream(metadataTrackDTOS)
                        .filter(metadataTrackDTO -> metadataTrackDTO.getStatus() == MetadataTrackDTO.MetadataTrackStatus.HAPPENING)
                        .findFirst()
                        .map(MetadataTrackDTO::getId)
                        .map(this::getTrackInfo)
                        .orElse(Observable.just(null)))
                .retryWhen(mRetryHandler);

        // Each COMMITTED id becomes a lookup, and the lookups are zipped into one list.
        // defaultIfEmpty yields an empty queue when the zipped result completes without a value.
        // On an error, the queue is first cleared with an empty list and then the error is
        // re-emitted, so mRetryHandler decides whether to resubscribe while the UI already shows
        // no queue.
        Observable<List<ITrackInfo>> queueObservable = mMetadataModel
                .getMetadataObservableRx1()
                .switchMap(metadataTrackDTOS -> ObservablesKt.zip(
                        StreamSupport.stream(metadataTrackDTOS)
                                .filter(metadataTrackDTO -> metadataTrackDTO.getStatus() == MetadataTrackDTO.MetadataTrackStatus.COMMITTED)
                                .map(MetadataTrackDTO::getId)
                                .map(this::getTrackInfo)
                                .collect(Collectors.toList()))
                        .defaultIfEmpty(new ArrayList<>()))
                .onErrorResumeNext(throwable -> Observable.concat(Observable.just(new ArrayList<>()), Observable.error(throwable)))
                .retryWhen(mRetryHandler);

        // The cast is reached only after the MOOD type check passes, because && stops at the first
        // false term. A STOPPED stream of this station counts as inactive. distinctUntilChanged
        // drops repeated results, so switchMap does not tear down and rebuild the lookups on every
        // status update with the same outcome.
        Observable<Boolean> isMoodStationStreaming = mStreamObservable.onStreamStatusChangedRx1()
                .map(s -> s.getStreamIdentifier().getStreamType() == StreamType.MOOD &&
                        s.getState() != StreamStatus.State.STOPPED &&
                        ((MoodStreamIdentifier) s.getStreamIdentifier()).getMoodStationId().equals(mMoodStationId))
                .distinctUntilChanged();

        // combineLatest emits only after both now-playing and the queue have produced a value.
        // When inactive, a tracklist with no current track and an empty queue is emitted.
        // replay(1).refCount() shares one upstream subscription while any subscriber remains and
        // hands each new subscriber the latest tracklist.
        return isMoodStationStreaming.switchMap(active -> active ?
                Observable.combineLatest(
                        nowPlayingObservable,
                        queueObservable,
                        Tracklist::new) :
                Observable.just(new Tracklist(null, Collections.emptyList())))
                .replay(1)
                .refCount();
    }

    private Observable<ITrackInfo> getTrackInfo(String trackId) {
        // Details equal to TrackDetailsDTO.EMPTY produce no emission. For now-playing, this means
        // the previous combined value stays current instead of being replaced.
        return mTrackDetailsModel.getTrackDetailsRx1(trackId)
                .filter(trackDetailsDTO -> trackDetailsDTO != TrackDetailsDTO.EMPTY)
                .map(trackDetailsDTO -> new TrackInfo(StreamType.MOOD, trackDetailsDTO, false, TrackType.SONG))
                .cast(ITrackInfo.class);
    }

    public Observable<Tracklist> getTracklistObservable() {
        // Created once on the first call; later calls return the same observable.
        if (mTracklistObservable == null) {
            mTracklistObservable = createTracklistObservable();
        }
        return mTracklistObservable;
    }
}
