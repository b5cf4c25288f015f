/*
 * Connects station picker item views to the playing state, current track and on-air episode of one
 * brand. onAttach registers a tap listener that asks the view to show the brand's main screen. It
 * also starts three subscriptions that push data to the view on the main thread. The listener and
 * the subscriptions are stored per view, so onDetach undoes exactly what that view received, and
 * several views can be attached at once.
 */
package com.sylerio.guacamole.brand.main.presenters;

import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.tracks.CurrentTrackApi;
import com.global.guacamole.injection.scopes.BrandScope;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.LiveStreamIdentifier;
import com.global.guacamole.utils.rx2.CustomSchedulers;
import com.sylerio.guacamole.brand.main.views.IStationPickerItemView;
import com.sylerio.guacamole.brand.main.views.StationPickerItemViewListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import javax.inject.Inject;

@BrandScope
public class StationPickerItemPresenter implements IPresenter<IStationPickerItemView> {
    /**
     * Period of the polling interval, counted on the CustomSchedulers.delay() scheduler rather
     * than the default computation scheduler of Observable.interval.
     */
    static final long CURRENT_TRACK_REFRESH_SECONDS = 60;

    @Inject
    Observable<CurrentTrackApi> mCurrentTrackApiObservable;
    @Inject
    ILiveEpisodeObservable mLiveEpisodeObservable;
    @Inject
    IStreamObservable mStreamObservable;
    @Inject
    Brand mBrand;
    @Inject
    IRetryHandler mRetryHandler;
    @Inject
    AnalyticsLogger mAnalyticsLogger;
    @Inject
    ILocalizationModel localizationModel;

    /**
     * Holds the exact listener instance added to each view, since removeListener in onDetach needs
     * the same object.
     */
    private final Map<IStationPickerItemView, StationPickerItemViewListener> mViewListeners = new HashMap<>();
    /**
     * One CompositeDisposable per view groups its three subscriptions, so a single dispose ends
     * polling, episode updates and playback updates together.
     */
    private final Map<IStationPickerItemView, Disposable> mViewSubscriptions = new HashMap<>();

    @Inject
    StationPickerItemPresenter() {
    }

    @Override
    public void onAttach(IStationPickerItemView view) {
        // Reads mBrand when the tap happens, not when the listener is created, and passes it to
        // the view's main-screen request.
        StationPickerItemViewListener listener = () -> view.showStationMainScreen(mBrand);
        view.addListener(listener);
        mViewListeners.put(view, listener);
        // Polls the current track at once and then every 60 seconds. switchMap drops the old
        // polling when a new CurrentTrackApi arrives, and retryWhen restarts the chain after an
        // error. Episode details show only when a localized station and an on-air episode are both
        // present; a new localized station drops the old one's episode. Playing is true only when
        // the status is not STOPPED and the stream is this brand's live stream; its errors are
        // logged, not retried.
        mViewSubscriptions.put(view, new CompositeDisposable(
                mCurrentTrackApiObservable
                        .switchMap(api ->
                                Observable.interval(0, CURRENT_TRACK_REFRESH_SECONDS, TimeUnit.SECONDS, CustomSchedulers.delay())
                                        .flatMapSingle(interval -> api.getCurrentTrack().subscribeOn(Schedulers.io())))
                        .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(trackDetailsDTO -> view.setCurrentTrackDetails(trackDetailsDTO.getArtist(), trackDetailsDTO.getTitle())),
                localizationModel.getLocalizedStationObservable(mBrand)
                        .filter(Optional::isPresent)
                        .switchMap(optionalItem-> mLiveEpisodeObservable.getOnAirEpisode(optionalItem.get().getId()))
                        .filter(Optional::isPresent)
                        .map(Optional::get)
                        .retryWhen(mRetryHandler.handleWithConnectivityAndBackoff())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(episode -> view.setCurrentEpisodeDetails(episode.getFrom(), episode.getTo(), episode.getTitle(), episode.getEpisodeImageUrl())),
                mStreamObservable.onStreamStatusChanged()
                        .map(state -> state.getState() != StreamStatus.State.STOPPED && LiveStreamIdentifier.matches(state.getStreamIdentifier(), mBrand))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setIsPlaying, mAnalyticsLogger::logException)));
    }

    /**
     * Relies on the entries stored by onAttach for the same view: it removes both map entries and
     * disposes the subscriptions, which also stops the interval timer.
     */
    @Override
    public void onDetach(IStationPickerItemView view) {
        view.removeListener(mViewListeners.remove(view));
        mViewSubscriptions.remove(view).dispose();
    }
}
