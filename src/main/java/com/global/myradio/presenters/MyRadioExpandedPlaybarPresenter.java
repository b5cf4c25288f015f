/*
 * Drives the expanded playbar for one My Radio brand: on attach it wires view clicks to the stream
 * multiplexer and subscribes the view to stream status and track info, and on detach it disposes
 * those subscriptions and removes the listener. Brand and station id are read once in the
 * constructor and stay fixed for the presenter's life. Stream status filtered to this brand's My
 * Radio stream drives the buffering and play/pause display, while any status from a non-My Radio
 * stream closes the view. Track info comes from the brand's tracklist, enriched with live episode
 * data, and feeds title, image, skip enablement and skip analytics.
 */
package com.global.myradio.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.ITracklistObservableFactory;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.Constants;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.MyRadioStreamIdentifier;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx2.UnexpectedErrorHandler;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioForegroundScope;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel;
import com.global.myradio.models.MyRadioTrackInfo;
import com.global.myradio.views.IMyRadioExpandedPlaybarView;
import com.global.myradio.views.MyRadioExpandedPlaybarViewListener;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@MyRadioForegroundScope
public class MyRadioExpandedPlaybarPresenter implements IPresenter<IMyRadioExpandedPlaybarView> {

    private static final Logger LOG = Logger.FACTORY.create(MyRadioExpandedPlaybarPresenter.class);

    /**
     * Skip clicks are pushed here instead of skipping directly, so the skip chain can first
     * resolve the current track and report it to analytics.
     */
    private final PublishSubject<Object> mSkipSubject;
    /**
     * Keeps the exact listener instance given to each view so onDetach can remove that same
     * instance.
     */
    private final Map<IMyRadioExpandedPlaybarView, MyRadioExpandedPlaybarViewListener> mViewListeners;

    private Brand mBrand;

    private int mStationId;

    private ITracklistObservable mTracklistObservable;
    private IStreamObservable mStreamObservable;
    private IStreamMultiplexer mStreamMultiplexer;
    private IRetryHandler mRetryHandler;

    private MyRadioLiveEpisodeInfoModel mMyRadioLiveEpisodeInfoModel;
    private ILocalizationModel localizationModel;

    private MyRadioAnalytics mMyRadioAnalytics;

    /**
     * Starts as an empty disposable so onDetach before any onAttach still has something to
     * dispose; onAttach replaces it with the composite of all view subscriptions.
     */
    private Disposable mSubscriptions;

    @Inject
    public MyRadioExpandedPlaybarPresenter(
            MyRadioParameterProvider parameterProvider,
            ITracklistObservableFactory tracklistObservableFactory,
            IStreamObservable streamObservable,
            IStreamMultiplexer streamMultiplexer,
            IRetryHandler retryHandler,
            MyRadioLiveEpisodeInfoModel myRadioLiveEpisodeInfoModel,
            ILocalizationModel localizationModel,
            MyRadioAnalytics analytics) {

        mStreamMultiplexer = streamMultiplexer;
        mSubscriptions = Disposables.empty();
        mViewListeners = new HashMap<>();
        mSkipSubject = PublishSubject.create();
        mBrand = parameterProvider.getMyRadioParameters().getBrand();
        mStationId = parameterProvider.getMyRadioParameters().getStationId();

        LOG.d("DIG-2876: My Radio Expanded Playbar initialised with " + mBrand);

        // The tracklist source is chosen by brand, so all track info shown belongs to this
        // presenter's brand.
        mTracklistObservable = tracklistObservableFactory.getMyRadioTracklistObservable(mBrand);
        mStreamObservable = streamObservable;
        mRetryHandler = retryHandler;

        mMyRadioLiveEpisodeInfoModel = myRadioLiveEpisodeInfoModel;

        this.localizationModel = localizationModel;

        mMyRadioAnalytics = analytics;
    }

    @Override
    public void onAttach(final IMyRadioExpandedPlaybarView view) {
        MyRadioExpandedPlaybarViewListener viewListener = new MyRadioExpandedPlaybarViewListener() {

            @Override
            public void onPlayClicked() {
                mStreamMultiplexer.resume();
            }

            @Override
            public void onPauseClicked() {
                mStreamMultiplexer.pause();
            }

            @Override
            public void onSkipClicked() {
                // Only signals the subject; analytics and the actual skip happen in the
                // subscription built below.
                mSkipSubject.onNext(Constants.NEXT);
            }

            @Override
            public void onBackToLiveClicked() {
                // Returns playback to the brand's live stream and records the press with station
                // id and brand.
                mStreamMultiplexer.playLive(mBrand);
                mMyRadioAnalytics.backToLiveExpandedPressed(mStationId, mBrand);
            }
        };

        // The header depends only on the brand, so it is set once before any stream data arrives.
        view.setHeader(mBrand);

        // Shared by the buffering and paused subscriptions; each subscribes on its own, and a My
        // Radio stream of another brand is ignored here.
        Observable<StreamStatus.State> playbackStateObservable = mStreamObservable
                .onStreamStatusChanged()
                .filter(streamStatus -> MyRadioStreamIdentifier.matches(streamStatus.getStreamIdentifier(), mBrand))
                .map(StreamStatus::getState);

        // switchMap drops any pending live-info lookup when a newer current track arrives; the
        // localized station value is only awaited, not used, before fetching the live info map,
        // and errors resubscribe through the connectivity and backoff retry policy.
        Observable<MyRadioTrackInfo> trackInfoObservable = RxJavaInterop.toV2Observable(mTracklistObservable.getTracklist())
                .map(Tracklist::getCurrentTrack)
                .switchMap(
                        trackInfo -> localizationModel
                                .getLocalizedStationObservable(mBrand)
                                .flatMap(stationOptional -> mMyRadioLiveEpisodeInfoModel.getLiveInfoMap(trackInfo, mBrand)))
                .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff());

        // Bundled so one dispose on detach stops them all; a paused state shows the PLAYING action
        // and any other state shows PAUSED, and the skip chain's take(1) subscribes afresh and
        // uses the first resolved track info, so the skip waits until one arrives.
        mSubscriptions = new CompositeDisposable(
                // Listen for buffering state to set buffering.
                playbackStateObservable
                        .map(StreamStatus.State.BUFFERING::equals)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::setBuffering,
                                this::onError
                        ),

                // Listen for other stream changes to close expanded playbar.
                mStreamObservable
                        .onStreamStatusChanged()
                        .filter(streamStatus -> streamStatus.getStreamIdentifier().getStreamType() != StreamType.MYRADIO)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                streamStatus -> view.close(),
                                this::onError
                        ),

                // Listen for paused state to set playback action.
                playbackStateObservable
                        .map(StreamStatus.State.PAUSED::equals)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                paused -> view.setPlaybackAction(paused ? StreamStatus.State.PLAYING : StreamStatus.State.PAUSED),
                                this::onError),

                // Listen for track info changes to set title and image.
                trackInfoObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                trackInfo -> {
                                    // Image and title come from the same emission, so they always
                                    // describe the same track.
                                    view.setImageUrl(trackInfo.getImageUrl());
                                    view.setTitle(trackInfo.getTitle(), trackInfo.getArtist());
                                },
                                this::onError
                        ),

                // Listen for skippability changes to set skipping state.
                trackInfoObservable
                        .map(TrackInfo::isSkippable)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                view::setSkipEnabled,
                                this::onError
                        ),

                // When the user skips, report the skip of the current track and skip the stream.
                mSkipSubject
                        .flatMap(object -> trackInfoObservable.take(1))
                        .doOnNext(trackInfo -> mMyRadioAnalytics.skipExpandedPressed(
                                mBrand, trackInfo.getTrackId(), trackInfo.getTitle(), trackInfo.getArtist()))
                        .subscribe(trackInfo -> mStreamMultiplexer.skip())
        );

        // The listener is registered only after subscriptions exist, so clicks always have a live
        // skip chain behind them.
        view.addListener(viewListener);
        mViewListeners.put(view, viewListener);
    }

    @Override
    public void onDetach(final IMyRadioExpandedPlaybarView view) {
        // Stops every view subscription, including the pending skip chain.
        mSubscriptions.dispose();

        // remove both clears the map entry and returns the listener stored at attach time.
        view.removeListener(mViewListeners.remove(view));
    }

    private void onError(Throwable throwable) {
        // Every subscription's unexpected error goes through one handler with a fixed message.
        UnexpectedErrorHandler.onErrorLogAndThrow(throwable, "Unexpected error in My Radio expanded playbar.");
    }
}
