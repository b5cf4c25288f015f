/*
 * Shows the mood grid and forwards mood taps. The presenter, attached through PresenterBehavior,
 * delivers the list through setData or reports errors. A tap in the adapter goes to every
 * MoodSelectionViewListener. openMoodStationsView starts the station list for a mood, passing
 * through sign-in first when the gate applies. SaveInstanceStateBehavior saves and restores the
 * list contents.
 */
package com.sylerio.guacamole.mood.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.core.SignInGateOrigin;
import com.global.core.behavioral.behaviors.SettingsFragmentBehavior;
import com.global.core.behavioral.fragment.BehaviorFragment;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.global.core.behavioral.lifecycle.behaviors.SaveInstanceStateBehavior;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.error.FullscreenErrorView;
import com.global.guacamole.data.mood.MoodServiceWithIdDTO;
import com.global.guacamole.types.Logger;
import com.global.ui_components.progressbar.LoadingProgressBar;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.main.views.MainActivity;
import com.sylerio.guacamole.mood.presenters.MoodSelectionPresenter;

import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

public class MoodSelectionFragment extends BehaviorFragment implements IMoodSelectionView {

  private static final Logger LOG = Logger.FACTORY.create(MoodSelectionFragment.class);

  public static final String EXTRA_MOOD_ID = "mood_id";
  public static final String EXTRA_DISPLAY_NAME = "display_name";
  private static final String LIST_DATA_STATE_KEY = "list_data_key";

  @BindView(R.id.loader) LoadingProgressBar mLoader;
  @BindView(R.id.mood_list) RecyclerView mMoodList;
  @BindView(R.id.error_screen) FullscreenErrorView mFullscreenErrorView;

  @Inject MoodSelectionPresenter mPresenter;
  @Inject ISignInUserModel mSignInUserModel;
  @Inject EndpointConfigInteractor mEndpointConfigInteractor;

  private final List<MoodSelectionViewListener> mListeners = new LinkedList<>();
  /**
   * A row tap notifies every listener with the tapped entry; the base image URL is read from
   * mEndpointConfigInteractor only when a row binds, after the constructor has injected it.
   */
  private final MoodSelectionAdapter mAdapter = new MoodSelectionAdapter(
      moodServiceWithIdDTO -> Iterables.forEach(mListeners, listener -> listener.moodClicked(moodServiceWithIdDTO)),
      () -> mEndpointConfigInteractor.getBaseImageUrl()
  );

  public MoodSelectionFragment() {
    // Injection must come first: PresenterBehavior receives mPresenter itself, not a supplier, so
    // it would get null if these two lines were swapped.
    InjectorProvider.getForegroundInjector().inject(this);
    addBehavior(new PresenterBehavior(this, mPresenter));
    // mAdapter already exists here, because field initializers run before the constructor body.
    addBehavior(new SaveInstanceStateBehavior(LIST_DATA_STATE_KEY, mAdapter));
    addBehavior(new SettingsFragmentBehavior(R.id.settings));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.mood_selection_fragment, container, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ButterKnife.bind(this, view);

    mMoodList.setAdapter(mAdapter);
    // The grid has two columns; the lookup below gives a double-cell mood both columns, so it
    // fills a row alone, while single cells pair up.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

      @Override
      public int getSpanSize(int position) {
        MoodServiceWithIdDTO dto = mAdapter.get(position);
        return dto.getFeatures().getMood().isDoubleCell() ? 2 : 1;
      }
    });
    mMoodList.setLayoutManager(layoutManager);
    mMoodList.setHasFixedSize(true);

    // The toolbar is installed only when the fragment is attached to an activity, and the cast
    // assumes that activity is an AppCompatActivity.
    AppCompatActivity activity = (AppCompatActivity) getActivity();

    if (activity != null) {
      Toolbar toolbar = view.findViewById(R.id.toolbar);
      activity.setSupportActionBar(toolbar);

      if (activity.getSupportActionBar() != null) {
        activity.getSupportActionBar().setTitle(R.string.music_for);
      }
    }
  }

  @Override public void addListener(MoodSelectionViewListener listener) {
    mListeners.add(listener);
  }

  @Override public void removeListener(MoodSelectionViewListener listener) {
    mListeners.remove(listener);
  }

  @Override public void setData(List<MoodServiceWithIdDTO> data) {
    // Data arriving means loading has ended, so the error screen and the loader are hidden first.
    mFullscreenErrorView.hide();
    mLoader.animateHide();
    // Content is replaced only when the list differs, so delivering the same list again, for
    // example after a state restore, leaves the grid as it is.
    if (!mAdapter.isDataEquals(data)) {
      mAdapter.clear();
      mAdapter.addAll(data);
    }
  }

  @Override public void openMoodStationsView(int moodId, String displayName) {
    FragmentActivity activity = getActivity();
    // With the sign-in gate active, the station list opens only through the sign-in callback and
    // only when the host is MainActivity; in any other host the tap has no effect.
    if (mSignInUserModel.shouldShowSignInGate()) {
      if (activity instanceof MainActivity) {
        ((MainActivity) activity).getSignInBehavior()
            .signIn(activity, SignInGateOrigin.PLAYLISTS.getScreen(), () -> {
              MoodStationSelectionActivity.startActivity(activity, moodId, displayName);
            });
      }
    } else {
      MoodStationSelectionActivity.startActivity(activity, moodId, displayName);
    }
  }

  @Override
  public void onNetworkError() {
    // Network and data errors differ only in the title and description strings shown.
    mFullscreenErrorView.show(R.string.error_network_title, R.string.error_network_description);
  }

  @Override
  public void onDataError() {
    mFullscreenErrorView.show(R.string.error_data_title, R.string.error_data_description);
  }
}
