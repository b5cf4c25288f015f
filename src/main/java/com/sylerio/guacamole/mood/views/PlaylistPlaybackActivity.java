/*
 * Screen that plays a playlist for one station and shows its title, description and track list.
 * The station id, title and brand come from intent extras built by bundleArguments; onCreate uses
 * them to pick the theme, build a station-specific injector and attach the presenter. The
 * presenter then drives the screen through the view methods below. Pressing play notifies every
 * listener, going through a sign-in step first when the sign-in model asks for it. The presenter
 * is detached in onDestroy.
 */
package com.sylerio.guacamole.mood.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.global.configuration.style.BrandThemeResolver;
import com.global.core.SignInGateOrigin;
import com.global.core.behavioral.behaviors.BackToolbarActivityBehavior;
import com.global.core.behavioral.behaviors.CanBackActivityBehavior;
import com.global.core.behavioral.behaviors.MessageBehavior;
import com.global.core.behavioral.lifecycle.behaviors.SaveInstanceStateBehavior;
import com.global.core.tracks.adapters.TracklistAdapter;
import com.global.core.tracks.views.TracklistView;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.messages.IMessageBus;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.types.Logger;
import com.global.navigation.links.PlaylistLink;
import com.global.user.models.ISignInUserModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior;
import com.sylerio.guacamole.behaviors.Section;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.brand.PlaybarActivity;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.mood.presenters.PlaylistPlaybackPresenter;

import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

public class PlaylistPlaybackActivity extends PlaybarActivity implements IPlaylistPlaybackView {

    private static final Logger LOG = Logger.FACTORY.create(PlaylistPlaybackActivity.class);
    private static final String MOOD_TRACKLIST_STATE_KEY = "mood_tracklist_key";
    private static final String MOOD_STATION_ID_EXTRA_KEY = "mood_station_id_key";
    private static final String MOOD_TITLE_EXTRA_KEY = "title_key";

    @Inject ISignInUserModel mSignInUserModel;
    @Inject PlaylistPlaybackPresenter mPresenter;
    @BindView(R.id.start_stream) FloatingActionButton mPlaybackButton;
    @BindView(R.id.track_list) TracklistView mTracklistView;
    @BindView(R.id.playlist_title) TextView mPlaylistTitle;
    @BindView(R.id.playlist_description) TextView mPlaylistDescription;

    @Inject IMessageBus messageBus;

    private final List<PlaylistPlaybackViewListener> mListeners = new LinkedList<>();
    private final TracklistAdapter mTracklistAdapter = new TracklistAdapter();

    /**
     * The brand is stored as a Serializable under the literal key "brand", which onCreate reads
     * back with the same key.
     */
    public static Bundle bundleArguments(Brand brand, String moodStationId, String moodTitle) {
        Bundle args = new Bundle();
        args.putSerializable("brand", brand);
        args.putString(MOOD_STATION_ID_EXTRA_KEY, moodStationId);
        args.putString(MOOD_TITLE_EXTRA_KEY, moodTitle);
        return args;
    }

    /**
     * The link's href is used as the station id and its title as the screen title. The brand is
     * always GLOBAL when started this way.
     */
    public static void startActivity(Activity activity, PlaylistLink link) {

        String moodStationId = link.getHref();
        String moodTitle = link.getTitle();

        Intent startIntent = new Intent(activity, PlaylistPlaybackActivity.class);
        startIntent.putExtras(bundleArguments(Brand.GLOBAL, moodStationId, moodTitle));
        activity.startActivityForResult(startIntent, 47);
    }

    public PlaylistPlaybackActivity() {
        // MessageBehavior gets a supplier because messageBus is injected only in onCreate.
        addBehavior(new MessageBehavior(() -> messageBus, R.id.content_coordinator));
        addBehavior(new BackToolbarActivityBehavior());
        addBehavior(new CanBackActivityBehavior());
        // The tracklist adapter's state is saved and restored under MOOD_TRACKLIST_STATE_KEY; the
        // supplier is only called later, though the adapter already exists at this point.
        addBehavior(new SaveInstanceStateBehavior(MOOD_TRACKLIST_STATE_KEY, () -> mTracklistAdapter));
        addBehavior(new SettingsBehavior(R.id.settings));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Extras must be present, which startActivity ensures; otherwise getExtras returns null
        // and the next line throws.
        Bundle extras = getIntent().getExtras();
        final String moodStationId = extras.getString(MOOD_STATION_ID_EXTRA_KEY);
        final String moodTitle = extras.getString(MOOD_TITLE_EXTRA_KEY);

        // The theme is set before setContentView so the inflated layout picks up the brand's mood
        // theme.
        setTheme(BrandThemeResolver.getMoodTheme((Brand) extras.getSerializable("brand")));
        setTitle(moodTitle);

        // The injector is built for this station id, so the injected presenter belongs to this
        // playlist. It must run before mPresenter is used on the next line.
        InjectorProvider.getPlaylistInjector(moodStationId).inject(this);
        mPresenter.onAttach(this);
        setContentView(R.layout.playlist_playback_activity);
        ButterKnife.bind(this);

        // Added here rather than in the constructor, after the layout has been bound.
        addBehavior(new CanGoStationPickerActivityBehavior(Section.PLAYLIST));
        mTracklistView.setAdapter(mTracklistAdapter);
        // Track details stay hidden until the presenter reports playback through
        // setIsPlaying(true).
        mTracklistAdapter.setDetailsVisibility(false);

    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity is torn down, so it stops calling into
        // this view.
        mPresenter.onDetach(this);
        super.onDestroy();
    }

    @Override
    public void addListener(PlaylistPlaybackViewListener listener) {
        // The list accepts duplicates, so a listener added twice is notified twice for each click.
        mListeners.add(listener);
    }

    @Override
    public void removeListener(PlaylistPlaybackViewListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void showPlaybackButton() {
        mPlaybackButton.show();
    }

    @Override
    public void hidePlaybackButton() {
        mPlaybackButton.hide();
    }

    @Override
    public void setPlaylistTitle(CharSequence title) {
        mPlaylistTitle.setText(title);
        // The same title goes to both the on-screen text view and the activity title.
        setTitle(title);
    }

    @Override
    public void setPlaylistDescription(CharSequence description) {
        mPlaylistDescription.setText(description);
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        // Track details are shown only while playing.
        mTracklistAdapter.setDetailsVisibility(isPlaying);
    }

    @OnClick(R.id.start_stream)
    public void onPlaybackButtonClicked() {
        // When a sign-in gate is required, listeners are notified only through the callback passed
        // to signIn; otherwise they are notified at once.
        if (mSignInUserModel.shouldShowSignInGate()) {
            getSignInBehavior().signIn(this, SignInGateOrigin.PLAYLISTS.getScreen(), () -> Iterables.forEach(mListeners, PlaylistPlaybackViewListener::onPlayClicked));
        } else {
            Iterables.forEach(mListeners, PlaylistPlaybackViewListener::onPlayClicked);
        }
    }

    @Override
    public void setCurrentTrack(ITrackInfo data) {
        mTracklistView.setCurrentTrack(data);
    }

    @Override
    public void setUpcomingTracks(List<ITrackInfo> tracks) {
        mTracklistView.setUpcomingTracks(tracks);
    }

    @Override
    public List<ITrackInfo> getUpcomingTracks() {
        // Reads straight from the tracklist view, so the result reflects what is currently
        // displayed.
        return mTracklistView.getUpcomingTracks();
    }
}
