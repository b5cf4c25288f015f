/*
 * Turns a mood station's service data into the playbar's track info: MoodStationModel emits
 * MoodServiceDTOs, and each is mapped to a TrackInfo of stream type MOOD with a localized title
 * and a logo URL. Dependencies arrive by field injection after the empty constructor runs, and the
 * mapped stream is built lazily once and then reused.
 */
package com.sylerio.guacamole.mood.models;

import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.guacamole.data.mood.MoodServiceDTO;
import com.global.guacamole.data.mood.MoodsLogosDTO;
import com.global.guacamole.data.tracks.TrackType;
import com.global.guacamole.playback.streams.StreamType;
import com.global.guacamole.playback.tracks.data.ITrackInfo;
import com.global.guacamole.playback.tracks.data.TrackInfo;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.injection.mood.foreground.MoodForegroundScope;
import com.sylerio.guacamole.utils.ResourceProvider;

import javax.inject.Inject;

import rx.Observable;

@MoodForegroundScope
public class MoodTrackInfoModel {

	@Inject
    MoodStationModel mLocalizationModel;
	@Inject
	EndpointConfigInteractor mEndpointConfigInteractor;
	@Inject
	ResourceProvider mResourceProvider;
	@Inject
	IFeaturesConfigModel mFeaturesConfigModel;

	/**
	 * Null until first requested; after that every caller gets the same chain object, but each
	 * subscription still runs through the map to the upstream afresh.
	 */
	private Observable<ITrackInfo> mStationTrackInfoObservable = null;

	@Inject
	MoodTrackInfoModel() {
    }

	private Observable<ITrackInfo> createStationTrackInfoObservable() {
		return mLocalizationModel.getServiceObservableRx1()
				.map(moodServiceDTO -> getTrackInfo(moodServiceDTO));
    }

	private TrackInfo getTrackInfo(MoodServiceDTO moodServiceDTO) {
		MoodsLogosDTO logos = moodServiceDTO.getLogos();
		// Base URL plus the square logo path, e.g. base B and path S give BS; with no logos the
		// image is an empty string instead.
		String imageUrl = logos != null ? mEndpointConfigInteractor.getBaseImageUrl() + logos.getSquare() : "";
		return new TrackInfo(
				StreamType.MOOD,
				mResourceProvider.getString(R.string.mood_info_title, moodServiceDTO.getStation().getTagLine()),
				"",
				imageUrl,
				"",
				false,
				TrackType.SONG
		);
	}

	public Observable<ITrackInfo> getStationTrackInfoObservable() {
		if (mStationTrackInfoObservable == null) {
			mStationTrackInfoObservable = createStationTrackInfoObservable();
		}
		return mStationTrackInfoObservable;
	}
}
