/*
 * Shows one station's card in a picker: the current episode's image, title and time span, the
 * current track, a live or on-air label, and a button labelled with the station name. An injected
 * presenter, attached through a PresenterBehavior, pushes data in through the
 * IStationPickerItemView setters. Taps on the button or image area go out to every registered
 * StationPickerItemViewListener. Views are bound in onViewCreated and unbound in onDestroyView,
 * and the setters rely on fields that are null outside that span.
 */
package com.sylerio.guacamole.brand.main.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.global.configuration.style.BrandThemeResolver;
import com.global.core.ContextUtils;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.global.core.schedule.utils.EpisodeImageUrl;
import com.global.core.schedule.utils.EpisodeUtils;
import com.global.core.view.universalimageview.UniversalImageView;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.brand.BrandFragment;
import com.sylerio.guacamole.brand.main.presenters.StationPickerItemPresenter;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

public class StationPickerItemFragment extends BrandFragment implements IStationPickerItemView {

    private static final String STATION_NAME_ARGUMENT_KEY = "stationName";

    /**
     * Listeners are kept in registration order. Adding the same one twice makes it fire twice per
     * click, and removeListener drops only the first copy.
     */
    private final List<StationPickerItemViewListener> mListeners = new LinkedList<>();

    @BindView(R.id.show_image)
    UniversalImageView mShowImageView;
    @BindView(R.id.go_to_station)
    Button mGoToStationButton;
    @BindView(R.id.episode_time)
    TextView mEpisodeTimeTextView;
    @BindView(R.id.show_title)
    TextView mShowTitleTextView;
    @BindView(R.id.track_details)
    TextView mTrackDetailsTextView;
    @BindView(R.id.live_label)
    TextView mPlayingTextView;

    @Inject StationPickerItemPresenter mPresenter;

    private Unbinder mUnbinder;

    /**
     * Stores the brand (as a Serializable under "brand") and the station name in the arguments
     * bundle, so both are restored when the system recreates the fragment.
     */
    public static StationPickerItemFragment create(Brand brand, String stationName) {
        Bundle args = new Bundle();
        args.putSerializable("brand", brand);
        args.putString(STATION_NAME_ARGUMENT_KEY, stationName);

        StationPickerItemFragment fragment = new StationPickerItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public StationPickerItemFragment() {
        // The lambda reads mPresenter only when it is called, because the field is injected later,
        // in onViewCreated.
        addBehavior(new PresenterBehavior(this, () -> mPresenter));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater themedInflater = ContextUtils.createThemedLayoutInflater(
                inflater.getContext(),
                inflater,
                BrandThemeResolver.getTheme(getBrand())
        );

        return themedInflater.inflate(R.layout.station_picker_item, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before binding, and the mUnbinder set here is the one that onDestroyView
        // unbinds.
        getInjector().inject(this);
        mUnbinder = ButterKnife.bind(this, view);

        // getArguments() is assumed non-null, which holds when the fragment is built through
        // create.
        String stationName = getArguments().getString(STATION_NAME_ARGUMENT_KEY);
        mGoToStationButton.setText(getString(R.string.go_to_station, stationName));
    }

    @Override
    public void onDestroyView() {
        mUnbinder.unbind();
        super.onDestroyView();
    }

    @OnClick(R.id.show_image_layout)
    public void onShowImageLayoutClicked() {
        // Tapping the image area raises the same onGoToStationClicked event as the button, so
        // listeners cannot tell the two apart.
        Iterables.forEach(mListeners, StationPickerItemViewListener::onGoToStationClicked);
    }

    @OnClick(R.id.go_to_station)
    public void onGoToStationClicked() {
        Iterables.forEach(mListeners, StationPickerItemViewListener::onGoToStationClicked);
    }

    @Override
    public void addListener(StationPickerItemViewListener listener) {
        mListeners.add(listener);
    }

    @Override
    public void removeListener(StationPickerItemViewListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public Brand getBrand() {
        return super.getBrand();
    }

    @Override
    public void setCurrentEpisodeDetails(Date startDate, Date endDate, String title, EpisodeImageUrl imageUrl) {
        mShowImageView.setUrl(imageUrl.getImageUrl());
        mShowTitleTextView.setText(title);
        mEpisodeTimeTextView.setText(EpisodeUtils.formatEpisodeFromTo(startDate, endDate));
    }

    @Override
    public void setCurrentTrackDetails(String trackArtist, String trackTitle) {
        String trackDetails = "";

        // Track text appears only when both artist and title are non-empty. Otherwise the view is
        // set to an empty string, which clears any earlier track.
        if (!TextUtils.isEmpty(trackArtist) && !TextUtils.isEmpty(trackTitle)) {
            trackDetails = getString(R.string.station_picker_track_details, trackArtist, trackTitle);
        }

        mTrackDetailsTextView.setText(trackDetails);
    }

    @Override
    public void showStationMainScreen(Brand brand) {
        // Falls back to IStationPickerHost.EMPTY when the activity does not implement the host
        // interface, or when getActivity() is null, which fails instanceof.
        IStationPickerHost host = getActivity() instanceof IStationPickerHost ? (IStationPickerHost) getActivity() : IStationPickerHost.EMPTY;
        host.showStationMainScreen(brand);
    }

    @Override
    public void setIsPlaying(boolean isPlaying) {
        // While playing, the label reads live and the track details are hidden but keep their
        // space (INVISIBLE, not GONE), so the layout does not shift.
        mPlayingTextView.setText(getString(isPlaying ? R.string.live : R.string.on_air_now));
        mTrackDetailsTextView.setVisibility(isPlaying ? View.INVISIBLE : View.VISIBLE);
    }
}
