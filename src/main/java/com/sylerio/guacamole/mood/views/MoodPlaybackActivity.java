/*
 * Shows one mood station's playback screen: a tracklist with current and upcoming tracks, a
 * floating play button and the playbar. startActivity packs the brand, station id, title and live
 * label into extras. onCreate reads them back, themes the screen by brand, injects dependencies
 * for that station id and attaches the presenter, which then drives the view through the
 * IMoodPlaybackView methods. Play presses go the other way, through a sign-in check, to every
 * registered MoodPlaybackViewListener, and the presenter is detached in onDestroy.
 */
package com.sylerio.guacamole.mood.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
import com.global.user.models.ISignInUserModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.behaviors.CanGoStationPickerActivityBehavior;
import com.sylerio.guacamole.behaviors.Section;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.brand.PlaybarActivity;
import com.sylerio.guacamole.injection.mood.foreground.MoodInjectorProvider;
import com.sylerio.guacamole.mood.presenters.MoodPlaybackPresenter;
import com.sylerio.guacamole.utils.ExternalUrlLauncher;

import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

public class MoodPlaybackActivity extends PlaybarActivity
    implements IMoodPlaybackView {

  private static final Logger LOG = Logger.FACTORY.create(MoodPlaybackActivity.class);

  /**
   * bundleArguments and onCreate share these keys, so changing a key in one place but not the
   * other makes onCreate read null; the brand uses the literal "brand" key in both.
   */
  private static final String MOOD_STATION_ID_EXTRA_KEY = "mood_station_id_key";
  private static final String MOOD_TITLE_EXTRA_KEY = "title_key";
  private static final String MOOD_LIVE_LABEL_EXTRA_KEY = "live_label_key";
  private static final String MOOD_TRACKLIST_STATE_KEY = "mood_tracklist_key";

  @BindView(R.id.track_list) TracklistView mTracklistView;

  @BindView(R.id.start_stream) FloatingActionButton mPlaybackButton;

  @Inject MoodPlaybackPresenter mPresenter;
  @Inject ISignInUserModel mSignInUserModel;
  @Inject IMessageBus messageBus;

  /**
   * Every listener added through addListener receives onPlayClicked, in the order it was added.
   */
  private final List<MoodPlaybackViewListener> mListeners = new LinkedList<>();
  private final TracklistAdapter mTracklistAdapter = new TracklistAdapter();

  private final ExternalUrlLauncher mExternalUrlLauncher = new ExternalUrlLauncher(this);
  /**
   * Hero label shown while playing; it is set from the extras in onCreate and is null before then.
   */
  private String mLiveLabel;

  public static Bundle bundleArguments(Brand brand, String moodStationId, String title,
      String liveLabel) {
    Bundle args = new Bundle();
    args.putSerializable("brand", brand);
    args.putString(MOOD_STATION_ID_EXTRA_KEY, moodStationId);
    args.putString(MOOD_TITLE_EXTRA_KEY, title);
    args.putString(MOOD_LIVE_LABEL_EXTRA_KEY, liveLabel);
    return args;
  }

  public static void startActivity(Activity context, Brand brand, String moodStationId, String title,
                                   String liveLabel) {
    Intent intent = new Intent(context, MoodPlaybackActivity.class);
    intent.putExtras(bundleArguments(brand, moodStationId, title, liveLabel));
    // The screen is started for a result, so the caller's onActivityResult sees it finish with
    // request code 47.
    context.startActivityForResult(intent, 47);
  }

  /**
   * The constructor runs before injection, so MessageBehavior gets a supplier that reads
   * messageBus later; passing messageBus directly here would pass null.
   */
  public MoodPlaybackActivity() {
    addBehavior(new MessageBehavior(() -> messageBus, R.id.content_coordinator));
    addBehavior(new BackToolbarActivityBehavior());
    addBehavior(new CanBackActivityBehavior());
    addBehavior(new SaveInstanceStateBehavior(MOOD_TRACKLIST_STATE_KEY, () -> mTracklistAdapter));
    addBehavior(new SettingsBehavior(R.id.settings));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Bundle bundle = getIntent().getExtras();

    final String stationId = bundle.getString(MOOD_STATION_ID_EXTRA_KEY);
    String title = bundle.getString(MOOD_TITLE_EXTRA_KEY);
    final Brand brand = (Brand) bundle.getSerializable("brand");
    mLiveLabel = bundle.getString(MOOD_LIVE_LABEL_EXTRA_KEY);

    // The theme is set before setContentView so the inflated layout uses the brand's mood theme.
    setTheme(BrandThemeResolver.getMoodTheme(brand));
    setTitle(title);

    //noinspection ConstantConditions
    MoodInjectorProvider.getInjector(stationId).inject(this);
    // mPresenter was injected just above through the injector for this station id; calling
    // onAttach before that injection would fail on null.
    mPresenter.onAttach(this);

    setContentView(R.layout.mood_playback_activity);
    ButterKnife.bind(this);

    // This behavior is added here and not in the constructor because the brand is known only once
    // the extras are read.
    addBehavior(new CanGoStationPickerActivityBehavior(brand, Section.MOOD));

    mTracklistView.setAdapter(mTracklistAdapter);
  }

  @Override protected void onDestroy() {
    // Detaching mirrors the attach in onCreate and runs before the base class tears the activity
    // down.
    mPresenter.onDetach(this);
    super.onDestroy();
  }

  @Override public void addListener(MoodPlaybackViewListener listener) {
    mListeners.add(listener);
  }

  @Override public void removeListener(MoodPlaybackViewListener listener) {
    mListeners.remove(listener);
  }

  @Override public void showPlaybackButton() {
    mPlaybackButton.show();
  }

  @Override public void hidePlaybackButton() {
    mPlaybackButton.hide();
  }

  @Override public void setIsPlaying(boolean isPlaying) {
    // While playing, the hero label is the live label from the extras, and otherwise it is the
    // on_air_now string; for example, setIsPlaying(false) shows on_air_now whatever label was
    // passed in.
    mTracklistAdapter.setHeroLabel(isPlaying ? mLiveLabel : getString(R.string.on_air_now));
  }

  @OnClick(R.id.start_stream)
  public void onPlaybackButtonClicked() {
    // When the sign-in gate applies, listeners hear of the press only through the callback handed
    // to the sign-in flow; otherwise they are told at once.
    if (mSignInUserModel.shouldShowSignInGate()) {
      getSignInBehavior().signIn(this, SignInGateOrigin.PLAYLISTS.getScreen(), () -> {
        Iterables.forEach(mListeners, MoodPlaybackViewListener::onPlayClicked);
      });
    } else {
      Iterables.forEach(mListeners, MoodPlaybackViewListener::onPlayClicked);
    }
  }

  @Override
  public void openAppOrUrl(String appUrl, String url) {
    mExternalUrlLauncher.openAppOrUrl(appUrl, url);
  }

  @Override public void setCurrentTrack(ITrackInfo trackInfo) {
    mTracklistView.setCurrentTrack(trackInfo);
  }

  @Override public void setUpcomingTracks(List<ITrackInfo> tracks) {
    mTracklistView.setUpcomingTracks(tracks);
  }

  @Override public List<ITrackInfo> getUpcomingTracks() {
    return mTracklistView.getUpcomingTracks();
  }

  /**
   * The social methods do nothing here, so social links set by the presenter never appear on this
   * screen.
   */
  @Override
  public void setSocialVisibility(boolean visibility) {
    //no-op
  }

  @Override
  public void setSocialHeader(String header) {
    //no-op
  }

  @Override
  public void setFacebookButtonVisibility(boolean visibility) {
    //no-op
  }

  @Override
  public void setTwitterButtonVisibility(boolean visibility) {
    //no-op
  }

  @Override
  public void setInstagramButtonVisibility(boolean visibility) {
    //no-op
  }

  @Override
  public void setSnapchatButtonVisibility(boolean visibility) {
    //no-op
  }

}
