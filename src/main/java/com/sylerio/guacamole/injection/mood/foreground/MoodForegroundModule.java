/*
 * Supplies the bindings of one mood station's foreground graph, all tied to the station id passed
 * to the constructor. Every provider is marked with MoodForegroundScope, so a component built on
 * this module reuses one id, one tracklist source, one MoodStationModel and one playbar presenter
 * for its whole life.
 */
package com.sylerio.guacamole.injection.mood.foreground;

import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.mvp.IPresenter;
import com.global.guacamole.playback.playbar.view.IPlaybarView;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.mood.presenters.MoodPlaybarPresenter;
import com.sylerio.guacamole.playback.service.MoodServicesProvider;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.Module;
import dagger.Provides;

import rx.Observable;

@Module
public class MoodForegroundModule {

	/**
	 * Fixed per module instance; every provider below reads it, so one module, and any component
	 * built on it, serves exactly one station.
	 */
	private final String mMoodStationId;

	public MoodForegroundModule(String moodStationId) {
		this.mMoodStationId = moodStationId;
	}

	@Provides
	@MoodForegroundScope
	String provideMoodStationId() {
		return mMoodStationId;
	}

	@Provides
	@MoodForegroundScope
	ITracklistObservable provideTracklistObservable(AudioPlayerConnection audioPlayerConnection, MoodServicesProvider moodServicesProvider) {
		// Each call of the returned lambda builds a new chain: while the connection reports bound,
		// it switches to this station's tracklist stream; a false emission swaps in an empty
		// stream, which drops the previous tracklist subscription and emits nothing until bound
		// turns true again.
		return () -> audioPlayerConnection
				.isBoundObservable()
				.switchMap(isBound -> isBound ? moodServicesProvider
						.getServices(mMoodStationId)
						.getTracklistModel()
						.getTracklistObservable() : Observable.empty());
	}

	@Provides
	@MoodForegroundScope
	MoodStationModel provideMoodLocalizationModel(MoodsModel moodsModel) {
		return new MoodStationModel(moodsModel, mMoodStationId);
	}

	@Provides
	@MoodForegroundScope
	IPresenter<IPlaybarView> providePlaybarPresenter(MoodPlaybarPresenter moodPlaybarPresenter) {
		return moodPlaybarPresenter;
	}
}
