/*
 * Presents the mood playback screen for one injected mood station. When a view attaches, the
 * presenter registers a listener that turns button taps into play requests or social-link
 * launches. It also subscribes the view to stream status, tracklist and the station's social data.
 * The social data is fetched once per attach and shared by every social subscription. Each view
 * gets its own listener and CompositeSubscription, stored in two maps keyed by the view, and
 * onDetach looks both up to undo what onAttach set up, so a view must be attached before it is
 * detached.
 */
package com.sylerio.guacamole.mood.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.mood.MoodFeaturesDTO;
import com.global.guacamole.data.mood.MoodServiceDTO;
import com.global.guacamole.data.mood.MoodSocialDTO;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.StreamStatus;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.streams.identifiers.MoodStreamIdentifier;
import com.global.guacamole.playback.streams.identifiers.StreamIdentifier;
import com.global.guacamole.playback.tracks.models.Tracklist;
import com.global.guacamole.types.Logger;
import com.global.guacamole.utils.rx.Filters;
import com.global.guacamole.utils.rx.RxDestructKt;
import com.sylerio.guacamole.analytics.ForegroundAnalytics;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundScope;
import com.sylerio.guacamole.mood.models.MoodTrackInfoModel;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.mood.views.IMoodPlaybackView;
import com.sylerio.guacamole.mood.views.MoodPlaybackViewListener;
import com.sylerio.guacamole.utils.SocialNetworkUrlLauncher;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Scoped to MoodForegroundScope, so within that scope one instance can serve several views, which
 * is why listeners and subscriptions are kept per view.
 */
@MoodForegroundScope
public class MoodPlaybackPresenter implements IPresenter<IMoodPlaybackView> {
    private static final Logger LOG = Logger.FACTORY.create(MoodPlaybackPresenter.class);

    /**
     * Keeps the exact listener added to each view so onDetach can remove that same instance.
     */
    private final Map<IMoodPlaybackView, MoodPlaybackViewListener> mViewListeners = new HashMap<>();
    /**
     * Holds one CompositeSubscription per attached view; unsubscribing it in onDetach tears down
     * every stream onAttach started for that view.
     */
    private final Map<IMoodPlaybackView, Subscription> mViewSubscriptions = new HashMap<>();

    @Inject ITracklistObservable mTracklistObservable;
    @Inject IStreamMultiplexer mStreamMultiplexer;
    @Inject IStreamObservable mStreamObservable;
    /**
     * The station this presenter shows: it is passed to playMood, used to fetch the station's
     * social data and compared against the identifiers of stream status changes.
     */
    @Inject String mMoodStationId;
    @Inject MoodTrackInfoModel mTrackInfoModel;
    @Inject MoodPlaybarPresenter mPlaybarPresenter;
    @Inject IRetryHandler mRetryHandler;
    @Inject MoodsModel mMoodsModel;
    @Inject ForegroundAnalytics mAnalytics;

    @Inject
    MoodPlaybackPresenter() { /* Hide constructor */ }

    @Override
    public void onAttach(IMoodPlaybackView view) {
        // Bridges the listener's social-button callbacks into the Rx chain below. It is created
        // per attach, so taps on one view only reach that view's subscription.
        final PublishSubject<SocialNetworkUrlLauncher> socialClickSubject = PublishSubject.create();

        // Fetches the station, retrying through the retry handler on error, and narrows it to its
        // social section. replay(1).refCount() lets the seven subscribers below share one upstream
        // subscription, and a subscriber that arrives later gets the last value instead of
        // starting another request.
        Observable<MoodSocialDTO> moodSocialObservable = mMoodsModel.getMoodStationRx1(mMoodStationId)
                .retryWhen(mRetryHandler)
                .map(MoodServiceDTO::getFeatures)
                .map(MoodFeaturesDTO::getSocial)
                .replay(1).refCount();

        // Each social callback builds a launcher from the view, a web prefix, an app prefix, a
        // getter that picks that network's entry from the social data, and an analytics event
        // name, then pushes it into socialClickSubject. The launch itself happens in the last
        // subscription of onAttach.
        MoodPlaybackViewListener viewListener = new MoodPlaybackViewListener() {
            @Override
            public void onPlayClicked() {
                // Starts this presenter's station; button visibility and the playing flag then
                // follow from the stream status subscriptions.
                mStreamMultiplexer.playMood(mMoodStationId);
            }

            @Override
            public void onCallButtonClicked() {

            }

            @Override
            public void onTextMessageButtonClicked() {

            }

            @Override
            public void onTwitterButtonClicked() {
                String webUrlPrefix = "https://twitter.com/";
                String appUrlPrefix = "twitter://user?screen_name=";
                String eventName = "twitter_social_button_tapped";

                socialClickSubject.onNext(new SocialNetworkUrlLauncher<>
                        (view, webUrlPrefix, appUrlPrefix, MoodSocialDTO::getTwitter, eventName));
            }

            @Override
            public void onFacebookButtonClicked() {
                String webUrlPrefix = "http://www.facebook.com/";
                String appUrlPrefix = "fb://page/";
                String eventName = "facebook_social_button_tapped";

                socialClickSubject.onNext(new SocialNetworkUrlLauncher<>
                        (view, webUrlPrefix, appUrlPrefix, MoodSocialDTO::getFacebook, eventName));
            }

            @Override
            public void onSnapchatButtonClicked() {
                String webUrlPrefix = "https://www.snapchat.com/add/";
                String appUrlPrefix = "snapchat://add/";
                String eventName = "snapchat_social_button_tapped";

                socialClickSubject.onNext(new SocialNetworkUrlLauncher<>
                        (view, webUrlPrefix, appUrlPrefix, MoodSocialDTO::getSnapchat, eventName));
            }

            @Override
            public void onInstagramButtonClicked() {
                String webUrlPrefix = "http://instagram.com/";
                String appUrlPrefix = "instagram://user?username=";
                String eventName = "instagram_social_button_tapped";

                socialClickSubject.onNext(new SocialNetworkUrlLauncher<>
                        (view, webUrlPrefix, appUrlPrefix, MoodSocialDTO::getInstagram, eventName));
            }
        };
        // Stored before registering so onDetach can find it; attaching the same view again
        // replaces both the stored listener and the stored subscription.
        mViewListeners.put(view, viewListener);
        view.addListener(viewListener);

        // Marks this view as showing the home screen for the playbar presenter; onDetach sets it
        // back to false.
        mPlaybarPresenter.setDisplayingHomeScreen(view, true);

        // Everything in this composite is torn down together in onDetach. The hide/show pair split
        // each status change by whether its identifier is this station, so exactly one of them
        // fires, and they compare identity only, not state. The playing flag skips BUFFERING, so
        // buffering leaves the last playing/paused state on screen instead of showing paused. For
        // example, PLAYING on this station gives true, while PAUSED on it or PLAYING on another
        // stream gives false. The social-visibility stream drops a null social value, but the
        // header still receives null.
        mViewSubscriptions.put(view, new CompositeSubscription(
                // Hide the playback button if *this* mood station is playing
                mStreamObservable.onStreamStatusChangedRx1()
                        .map(StreamStatus::getStreamIdentifier)
                        .filter(this::isThisMoodStreamPlaying)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(identifier -> view.hidePlaybackButton()),
                // Show the playback button if *this* mood station isn't playing
                mStreamObservable.onStreamStatusChangedRx1()
                        .map(StreamStatus::getStreamIdentifier)
                        .filter(it -> !isThisMoodStreamPlaying(it))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(identifier -> view.showPlaybackButton()),

                // Toggle between playing/paused state if *this* mood station is playing
                mStreamObservable.onStreamStatusChangedRx1()
                        .filter(it -> it.getState() != StreamStatus.State.BUFFERING ) // Ignore buffering state changes
                        .map(it -> it.getState() == StreamStatus.State.PLAYING && isThisMoodStreamPlaying(it.getStreamIdentifier()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setIsPlaying),

                // Show the correct album art and song details
                mTracklistObservable.getTracklist()
                        .switchMap(tracklist -> tracklist.getCurrentTrack() == null
                                ? mTrackInfoModel.getStationTrackInfoObservable().map(stationTrackInfo -> new Tracklist(stationTrackInfo, tracklist.getUpcomingTracks()))
                                : Observable.just(tracklist))
                        .retryWhen(mRetryHandler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tracklist -> {
                            // The switchMap above replaces a missing current track with the
                            // station's track info and keeps the upcoming tracks. It drops the
                            // previous station-info stream whenever a new tracklist arrives, so
                            // the view only shows the latest tracklist.
                            view.setCurrentTrack(tracklist.getCurrentTrack());
                            view.setUpcomingTracks(tracklist.getUpcomingTracks());
                        }),

                //Present string as social media header
                moodSocialObservable
                        .map(social -> social == null ? null : social.getTitle())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setSocialHeader),

                //Indicate whether any social network is provided.
                moodSocialObservable
                        .filter(Filters.nonNull())
                        .map(social -> ((social.getTwitter() != null) && (!social.getTwitter().getId().isEmpty())
                                || ((social.getFacebook() != null) && !(social.getFacebook().getId().isEmpty()))
                                || ((social.getInstagram() != null) && !social.getInstagram().getId().isEmpty())
                                || ((social.getSnapchat() != null) && !social.getSnapchat().getId().isEmpty())))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(view::setSocialVisibility),

                //Present whether the Facebook button should be visible or not
                moodSocialObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(social -> social == null ? null : social.getFacebook())
                        .map(facebook -> (facebook != null) && !facebook.getId().isEmpty())
                        .subscribe(view::setFacebookButtonVisibility),

                //Present whether the Twitter button should be visible or not
                moodSocialObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(social -> social == null ? null : social.getTwitter())
                        .map(twitter -> (twitter != null) && !twitter.getId().isEmpty())
                        .subscribe(view::setTwitterButtonVisibility),

                //Present whether the Instagram button should be visible or not
                moodSocialObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(social -> social == null ? null : social.getInstagram())
                        .map(instagram -> (instagram != null) && !instagram.getId().isEmpty())
                        .subscribe(view::setInstagramButtonVisibility),

                //Present whether the Snapchat button should be visible or not
                moodSocialObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(social -> social == null ? null : social.getSnapchat())
                        .map(snapchat -> (snapchat != null) && !snapchat.getId().isEmpty())
                        .subscribe(view::setSnapchatButtonVisibility),

                //Subscribes to social buttons.
                socialClickSubject
                        .withLatestFrom(moodSocialObservable.first(), Pair::new)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(p -> {
                            // withLatestFrom pairs each tap with the first social value. Taps made
                            // before that value arrives are dropped rather than queued, so a tap
                            // during loading does nothing.
                            final SocialNetworkUrlLauncher launcher = p.getFirst();

                            // Analytics is logged in doOnNext, before the launcher runs in
                            // subscribe, with the launcher's event name and this station's id.
                            mAnalytics.logSocialButtonTappedInMood(launcher.getAnalyticsEventName(), mMoodStationId);
                        })
                        .subscribe(RxDestructKt.<SocialNetworkUrlLauncher, MoodSocialDTO>paired((l, social) -> l.launch(social)))
        ));
    }

    /**
     * Undoes onAttach for this view. For a view that was never attached, both map removals return
     * null and unsubscribe on null throws NullPointerException, so every call must be paired with
     * an earlier onAttach.
     */
    @Override
    public void onDetach(IMoodPlaybackView view) {
        mPlaybarPresenter.setDisplayingHomeScreen(view, false);
        view.removeListener(mViewListeners.remove(view));
        mViewSubscriptions.remove(view).unsubscribe();
    }

    /**
     * Returns true only for a MOOD identifier whose station id equals mMoodStationId; a MOOD
     * identifier for another station gives false. The type check runs first, so the cast only ever
     * sees mood identifiers.
     */
    private boolean isThisMoodStreamPlaying(StreamIdentifier identifier) {
        return identifier.getStreamType() == StreamType.MOOD
                && ((MoodStreamIdentifier) identifier).getMoodStationId().equals(mMoodStationId);
    }
}
