/*
 * Screen that lists the stations for one mood and hands clicks to listeners, in practice its
 * presenter. It reads the mood id and title from the launching intent, injects itself, binds its
 * views, then waits for setData to fill the adapter. A listener added through addListener is sent
 * the mood id at once, so it can start loading. Station clicks from the adapter fan out to every
 * registered listener.
 */
package com.sylerio.guacamole.mood.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.core.behavioral.behaviors.BackToolbarActivityBehavior;
import com.global.core.behavioral.behaviors.CanBackActivityBehavior;
import com.global.core.behavioral.lifecycle.behaviors.PresenterBehavior;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.types.Logger;
import com.global.ui_components.progressbar.LoadingProgressBar;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.behaviors.SettingsBehavior;
import com.sylerio.guacamole.brand.PlaybarActivity;
import com.sylerio.guacamole.injection.InjectorProvider;
import com.sylerio.guacamole.mood.models.MoodStationSelectionItemModel;
import com.sylerio.guacamole.mood.presenters.MoodStationSelectionPresenter;

import java.util.LinkedList;
import java.util.List;

import java8.lang.Iterables;

import javax.inject.Inject;

/**
 * Mood station selection
 */
public class MoodStationSelectionActivity extends PlaybarActivity implements IMoodStationSelectionView {
    public static final String MOOD_ID_KEY = "mood";
    public static final String MOOD_TITLE_KEY = "mood_display_name";

    private static final Logger LOG = Logger.FACTORY.create(MoodStationSelectionActivity.class);

    @Inject MoodStationSelectionPresenter mPresenter;

    @BindView(R.id.mood_station_list) RecyclerView mMoodStationList;
    @BindView(R.id.loader) LoadingProgressBar mLoader;

    /**
     * The lambda reads mListeners only when a click happens, so it can refer to a field
     * initialised on a later line without seeing null.
     */
    private final MoodStationSelectionAdapter mAdapter = new MoodStationSelectionAdapter(
            item -> Iterables.forEach(this.mListeners, listener -> listener.moodStationClicked(item)));

    private final List<MoodStationSelectionViewListener> mListeners = new LinkedList<>();
    private int mMoodId;

    /**
     * PresenterBehavior gets a supplier rather than the presenter, because mPresenter is injected
     * only in onCreate, after this constructor has run.
     */
    public MoodStationSelectionActivity() {
        addBehavior(new PresenterBehavior(this, () -> mPresenter));
        addBehavior(new BackToolbarActivityBehavior());
        addBehavior(new CanBackActivityBehavior());
        addBehavior(new SettingsBehavior(R.id.settings));
    }

    /**
     * Mood id and title travel as intent extras under MOOD_ID_KEY and MOOD_TITLE_KEY, which
     * onCreate reads back.
     */
    public static void startActivity(Activity activity, int moodId, String moodTitle) {
        Intent startIntent = new Intent(activity, MoodStationSelectionActivity.class);
        startIntent.putExtra(MOOD_ID_KEY, moodId);
        startIntent.putExtra(MOOD_TITLE_KEY, moodTitle);
        activity.startActivityForResult(startIntent, 48);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set and before anything reads mPresenter.
        InjectorProvider.getForegroundInjector().inject(this);

        setContentView(R.layout.mood_station_selection_activity);
        ButterKnife.bind(this);

        // getExtras returns null if the activity was started without extras, so it must be
        // launched through startActivity. A missing mood id reads as 0.
        Bundle extras = getIntent().getExtras();
        mMoodId = extras.getInt(MOOD_ID_KEY);
        setTitle(extras.getString(MOOD_TITLE_KEY));

        mMoodStationList.setAdapter(mAdapter);

    }

    @Override
    public void setData(List<MoodStationSelectionItemModel> data) {
        // The loader is hidden on every call, even when the data has not changed.
        mLoader.animateHide();
        // The adapter is cleared and refilled only when the new list differs, which avoids
        // redrawing the list for repeated identical updates.
        if (!mAdapter.isDataEquals(data)) {
            mAdapter.clear();
            mAdapter.addAll(data);
        }
    }

    @Override
    public void openMoodPlaybackView(Brand brand, String stationId, String stationTitle, String subtitle) {
        MoodPlaybackActivity.startActivity(this, brand, stationId, stationTitle, subtitle);
    }

    @Override
    public void addListener(MoodStationSelectionViewListener listener) {
        mListeners.add(listener);
        // The listener gets whatever mMoodId holds right now, which is 0 if it is added before
        // onCreate has read the extras.
        listener.onCreate(mMoodId);
    }

    @Override
    public void removeListener(MoodStationSelectionViewListener listener) {
        mListeners.remove(listener);
    }
}
