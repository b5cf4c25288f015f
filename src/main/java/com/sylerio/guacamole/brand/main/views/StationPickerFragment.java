/*
 * Fragment that shows the station picker as two linked looping pagers, a logo strip and a
 * station-content pager, and carries out the view contract for the presenter. The presenter is
 * attached in onStart and detached in onStop. It sends an initial position, then item lists, and
 * page advances for auto-scroll. The code always moves both pagers to the same index together. The
 * items and current page are kept across recreation through the saved-instance bundle. A touch on
 * either pager notifies the registered listeners, which the presenter uses to stop auto-scroll.
 */
package com.sylerio.guacamole.brand.main.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.core.behavioral.behaviors.SettingsFragmentBehavior;
import com.global.core.behavioral.fragment.BehaviorFragment;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.error.FullscreenErrorView;
import com.global.guacamole.types.Logger;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.main.adapters.LoopAdapter;
import com.sylerio.guacamole.brand.main.adapters.StationPickerAdapter;
import com.sylerio.guacamole.brand.main.adapters.StationPickerCoverAdapter;
import com.sylerio.guacamole.brand.main.presenters.StationPickerPresenter;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.main.views.MainActivity;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

public class StationPickerFragment extends BehaviorFragment implements IStationPickerView {
    @BindView(R.id.error_screen) FullscreenErrorView mFullscreenErrorView;
    @BindView(R.id.station_body_pager) CustomLinkagePager mStationPager;
    @BindView(R.id.logo_pager) CustomLinkagePager mLogoPager;
    @Inject StationPickerPresenter mPresenter;
    @Inject IFeaturesConfigModel mFeatures;
    private StationPickerAdapter mStationAdapter;
    private StationPickerCoverAdapter mCoverAdapter;
    private final List<StationPickerViewListener> mListeners = new LinkedList<>();
    private static final Logger LOG = Logger.FACTORY.create(StationPickerFragment.class);
    /**
     * Offset into the data that the presenter sets. It is applied once, when the first data is
     * shown.
     */
    private int mInitialPosition = 0;

    private static final String ITEMS_STATE_KEY = "items";
    private static final String POSITION_STATE_KEY = "position";

    public StationPickerFragment() {
        // Injection runs in the constructor, so mPresenter is ready before any lifecycle callback
        // uses it.
        InjectorProvider.getForegroundInjector().inject(this);
        addBehavior(new SettingsFragmentBehavior(R.id.settings));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.station_picker_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupLogoPager();
        setupStationPager();

        // Restoring items and page at once shows content before the presenter emits again. setData
        // may first jump to the middle offset, and the saved position then overrides it.
        if (savedInstanceState != null) {
            //noinspection unchecked
            setData((List<StationPickerItem>) savedInstanceState.getSerializable(ITEMS_STATE_KEY));
            setCurrentPositionInstantly(savedInstanceState.getInt(POSITION_STATE_KEY, 0));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host activity must be a MainActivity and the layout must hold a toolbar, or these
        // casts fail.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(getView().findViewById(R.id.toolbar));

        ((MainActivity) activity).setActionBarTitleWithGlobalIcon();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast requires the station adapter's list to be Serializable.
        outState.putSerializable(ITEMS_STATE_KEY, (Serializable) mStationAdapter.getData());
        outState.putInt(POSITION_STATE_KEY, mStationPager.getCurrentItem());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching in onStart and detaching in onStop keeps the presenter subscribed only while
        // the fragment is started.
        mPresenter.onAttach(this);
    }

    @Override
    public void onStop() {
        mPresenter.onDetach(this);
        super.onStop();
    }

    @Override
    public void addListener(final StationPickerViewListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(final StationPickerViewListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public void setInitialPosition(final int stationPosition) {
        mInitialPosition = stationPosition;
    }

    @Override
    public void setData(final List<StationPickerItem> items) {
        // Computed before the adapters are updated, so it reflects the state before this call.
        boolean wasEmpty = !hasItems();

        // Show data and hide error screen.
        mFullscreenErrorView.hide();
        mCoverAdapter.setData(items);
        mStationAdapter.setData(items);
        // The view is moved only when moving from empty to data while the logo pager is still at
        // 0. The target is the middle of the loop plus the initial position; for example, a loop
        // count of 1000 with initial position 2 gives 502.
        if (wasEmpty && mLogoPager.getCurrentItem() == 0) {
            // Move view to show initial position
            setCurrentPositionInstantly((mLogoPager.getAdapter().getCount() / 2) + mInitialPosition);
            // Re-runs the logo transform after the instant jump.
            mLogoPager.invalidateScroll();
        }
    }

    @Override
    public void onNetworkError() {
        // An existing list stays on screen; the error is shown only when there is nothing to
        // display.
        if (!hasItems()) {
            mFullscreenErrorView.show(R.string.error_network_title,
                                      R.string.error_network_description);
        }
    }

    @Override
    public void onDataError() {
        if (!hasItems()) {
            mFullscreenErrorView.show(R.string.error_data_title,
                                      R.string.error_data_description);
        }
    }

    @Override
    public void goToNextPage() {
        int nextPagePosition = mStationPager.getCurrentItem() + 1;
        // Both pagers scroll smoothly to the same next index so they stay aligned.
        mStationPager.setCurrentItem(nextPagePosition, true);
        mLogoPager.setCurrentItem(nextPagePosition, true);
    }

    private void setupLogoPager() {
        // Setup the pager to show logo and text
        mLogoPager.setOffscreenPageLimit(9);
        mLogoPager.setLinkagePager(mStationPager);
        mCoverAdapter = new StationPickerCoverAdapter();
        mLogoPager.setAdapter(new LoopAdapter(mCoverAdapter));
        mLogoPager.setPageTransformer(false, (view, position) -> {
            if (view == null || view.getContext() == null) {
                return;
            }

            final float scaleStart = 0.25f;
            // position is the page offset from the centre. At 0 the scale is 1, at ±2 it is 0.5,
            // and at ±4 or beyond it is 0, so the page is invisible.
            float scaleFactor = Math.max(0, 1 - Math.abs(scaleStart * position));
            view.setAlpha(scaleFactor);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
            float translateX = position * view.getContext().getResources().getDimensionPixelSize(R.dimen.station_picker_translation_delta_multiplier);
            // Pulls shrunken pages back toward the centre. At position 2 with scale 0.5 this is (3
            // × 0.5) / 2 = 0.75 of the view width.
            float correctionValue = ((1 + Math.abs(position)) * (1 - scaleFactor)) / 2.0f;

            view.setTranslationX(translateX - (Math.signum(position) * (correctionValue * view.getWidth())));
        });

        mLogoPager.setOnTouchListener((v, event) -> {
            // Listen for user interaction
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Returning false after notifying listeners lets the pager still handle the touch.
                Iterables.forEach(mListeners, StationPickerViewListener::onPressed);
            }
            return false;
        });
    }

    private void setupStationPager() {
        // Setup the pager to show the station content views
        mStationPager.setLinkagePager(mLogoPager);
        // Keeps three content pages on each side alive.
        mStationPager.setOffscreenPageLimit(3);
        mStationAdapter = new StationPickerAdapter(getChildFragmentManager());
        mStationPager.setAdapter(new LoopAdapter(mStationAdapter));

        mStationPager.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Iterables.forEach(mListeners, StationPickerViewListener::onPressed);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // During a drag on the content pager, the logo pager is told to apply its
                    // transforms again.
                    mLogoPager.invalidateScroll();
                    break;
            }

            return false;
        });
    }

    private boolean hasItems() {
        // Counts the inner station adapter, not the looping wrapper.
        return mStationAdapter.getCount() != 0;
    }

    private void setCurrentPositionInstantly(int position) {
        // false jumps without animation; both pagers are set so they stay aligned.
        mStationPager.setCurrentItem(position, false);
        mLogoPager.setCurrentItem(position, false);
    }

}
