/*
 * Drives a playbar view for a mood station stream: onAttach registers a click listener and wires
 * several Rx streams into the view, and onDetach tears both down. The station id read from the
 * view's stream identifier ties it together: a play click starts that station, and only stream
 * status events for it drive the buffering and play/stop display. Title, artist and thumbnail come
 * from the current track, or from the station's track info on the home screen or when no track is
 * current. The subtitle switches between the station's display name and name under the same
 * condition, and per-view subscriptions and listeners live in two maps so several views can be
 * attached at once.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.mood.MoodServiceDTO;
import com.global.guacamole.data.mood.MoodStationDTO;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.ContextualPlaybarPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.global.guacamole.playback.playbar.view.PlaybarViewListener;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundScope;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;

import java.util.HashMap;
import java.util.Map;

import java8.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@MoodForegroundScope
public class MoodPlaybarPresenter extends ContextualPlaybarPresenter implements IPresenter<IPlaybarView> {

    private static final Logger LOG = Logger.FACTORY.create(MoodPlaybarPresenter.class);

    @Inject IStreamObservable mStreamObservable;
    @Inject IStreamMultiplexer mStreamMultiplexer;
    @Inject ITracklistObservable mTracklistObservable;

    @Inject MoodStationModel mLocalizationModel;
    @Inject MoodTrackInfoModel mTrackInfoModel;

    @Inject IRetryHandler mRetryHandler;
    @Inject ISignInUserModel mSignInUserModel;

    /**
     * Keyed by view instance; onAttach adds one entry to each map and onDetach removes it again.
     */
    private final Map<IPlaybarView, Subscription> mSubscriptions = new HashMap<>();
    private final Map<IPlaybarView, PlaybarViewListener> mViewListeners = new HashMap<>();

    @Inject
    MoodPlaybarPresenter() {
    }

    /**
     * Any identifier that is not a MoodStreamIdentifier yields the string "0", which is then used
     * both for playMood and for matching stream status events.
     */
    private String getMoodStreamId(IPlaybarView view) {
        if (view.getStreamIdentifier() instanceof MoodStreamIdentifier) {
            return ((MoodStreamIdentifier) view.getStreamIdentifier()).getMoodStationId();
        }
        return "0";
    }

    @Override
    public void onAttach(IPlaybarView view) {
        super.onAttach(view);
        // Captured once, so the listener and the status filter keep this id even if the view's
        // identifier changes later.
        String stationId = getMoodStreamId(view);

        PlaybarViewListener viewListener = new PlaybarViewListener() {

            @Override
            public void onPlayClicked() {
                // When a sign-in gate is due, playback waits for the callback passed to
                // openSignIn; otherwise the station starts at once.
                if (mSignInUserModel.shouldShowSignInGate()) {
                    view.openSignIn(() -> mStreamMultiplexer.playMood(stationId));
                } else {
                    mStreamMultiplexer.playMood(stationId);
                }
            }

            @Override
            public void onPauseClicked() {
                throw new RuntimeException("MOOD STREAM CANNOT PAUSE");
            }

            @Override
            public void onStopClicked() {
                mStreamMultiplexer.stop();
            }

            @Override
            public void onSkipClicked() {
                throw new RuntimeException("MOOD STREAM CANNOT SKIP");
            }

            @Override
            public void onPlaybarClicked() {

            }
        };

        // The same instance is stored so onDetach can remove exactly this listener from the view.
        view.addListener(viewListener);
        mViewListeners.put(view, viewListener);
        Observable<Boolean> isDisplayingHomeScreenObservable = getIsDisplayingHomeScreenObservable(view.getContainer());
        // True when the home screen is shown or the tracklist has no current track; for example,
        // off the home screen with a null current track gives false || true = true.
        // distinctUntilChanged lets only flips through, so the subtitle lookup below restarts only
        // when the value changes.
        Observable<Boolean> shouldShowFallback = Observable.combineLatest(
                isDisplayingHomeScreenObservable,
                mTracklistObservable.getTracklist().map(Tracklist::getCurrentTrack).map(Objects::isNull),
                (isDisplayingHomeScreen, hasNoCurrentTrack) -> isDisplayingHomeScreen || hasNoCurrentTrack)
                .distinctUntilChanged();

        // Falls back to the station's track info on the home screen or when no track is current
        Observable<ITrackInfo> trackInfoObservable =
                Observable.combineLatest(
                        getIsDisplayingHomeScreenObservable(view.getContainer()),
                        mTracklistObservable.getTracklist().map(Tracklist::getCurrentTrack),
                        (isDisplayingHomeScreen, trackInfo) ->
                                isDisplayingHomeScreen || trackInfo == null
                                        ? null
                                        : trackInfo)
                        .distinctUntilChanged()
                        .switchMap(trackInfo ->
                                trackInfo == null
                                        ? mTrackInfoModel.getStationTrackInfoObservable().retryWhen(mRetryHandler)
                                        : Observable.just(trackInfo)
                        );

        // Only status events whose identifier matches this station pass, so other streams playing
        // leave this playbar untouched.
        Observable<StreamStatus.State> playerStateObservable = mStreamObservable.onStreamStatusChangedRx1()
                .filter(streamStatus -> MoodStreamIdentifier.matches(streamStatus.getStreamIdentifier(), stationId))
                .map(StreamStatus::getState);
        // Hidden because the listener's skip handler throws.
        view.setSkipVisibility(false);
        // All five streams share one CompositeSubscription so onDetach cancels them with a single
        // unsubscribe; each does upstream work on the io scheduler and touches the view on the
        // main thread. trackInfoObservable is subscribed twice, for title and image, and each
        // subscription builds its own upstream chain. Example for the playback action: STOPPED
        // maps to true and shows PLAYING, BUFFERING maps to false and shows STOPPED. For the
        // subtitle, a true flag selects getDisplayName, false selects getName, and switchMap drops
        // the earlier lookup whenever the flag changes.
        mSubscriptions.put(view,
                new CompositeSubscription(
                        playerStateObservable.map(StreamStatus.State.BUFFERING::equals)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(view::setBuffering),
                        // While stopped the playbar offers the play action
                        playerStateObservable.map(StreamStatus.State.STOPPED::equals)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aBoolean -> view.setPlaybackAction(aBoolean ? StreamStatus.State.PLAYING : StreamStatus.State.STOPPED)),
                        trackInfoObservable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(trackInfo -> view.setTitle(trackInfo.getTitle(), trackInfo.getArtist())),
                        shouldShowFallback.switchMap(aBoolean ->
                                mLocalizationModel.getServiceObservableRx1().retryWhen(mRetryHandler)
                                        .map(MoodServiceDTO::getStation)
                                        .map(aBoolean ? MoodStationDTO::getDisplayName : MoodStationDTO::getName))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(view::setSubtitle),
                        trackInfoObservable.map(ITrackInfo::getImageThumbnailUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::setImageUrl)

                )
        );
    }

    @Override
    public void onDetach(IPlaybarView view) {
        // Precondition: the view was attached, otherwise remove returns null and unsubscribe
        // throws a NullPointerException. Unsubscribing first stops further view updates before the
        // listener is removed and the superclass detaches.
        mSubscriptions.remove(view).unsubscribe();
        view.removeListener(mViewListeners.remove(view));
        super.onDetach(view);
    }

}
