/*
 * Supplies the objects a mood background component needs for the mood station whose id is given to
 * the constructor. The station id feeds the station model. The station model's service stream
 * yields the track API, which in turn feeds the track details model. The tracklist and player
 * models are exposed through their interfaces. Each binding carries the background scope, so one
 * component shares one instance of each.
 */
package com.sylerio.guacamole.injection.mood.background;

import com.global.core.player.IStreamPlayerModel;
import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.mood.MoodFeaturesDTO;
import com.global.guacamole.data.mood.MoodRadioDTO;
import com.global.guacamole.data.mood.MoodServiceDTO;
import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.guacamole.mood.models.MoodStationModel;
import com.sylerio.guacamole.mood.models.MoodsModel;
import com.sylerio.guacamole.playback.mood.models.MoodPlayerModel;
import com.sylerio.guacamole.playback.mood.models.MoodTracklistModel;

import dagger.Provides;

import io.reactivex.Observable;

@dagger.Module
public class MoodBackgroundModule {

    private final String mMoodStationId;

    public MoodBackgroundModule(final String moodStationId) {
        mMoodStationId = moodStationId;
    }

    @MoodBackgroundScope
    @Provides String provideMoodStationId() {
        return mMoodStationId;
    }

    @MoodBackgroundScope
    @Provides
    MoodStationModel provideMoodLocalizationModel(MoodsModel moodsModel) {
        return new MoodStationModel(moodsModel, mMoodStationId);
    }

    @MoodBackgroundScope
    @Provides ITracklistObservable provideLiveTracklistObservable(MoodTracklistModel tracklistModel) {
        // The method reference implements ITracklistObservable by delegating every call to the
        // model's getTracklistObservable at that moment, not once at provision time.
        return tracklistModel::getTracklistObservable;
    }

    @MoodBackgroundScope
    @Provides Observable<TrackApi> provideTrackApiObservable(
        ApiFactory apiFactory, MoodStationModel moodStationModel) {
        // Every service emission builds a fresh TrackApi from its radio track API URL; a null at
        // any step makes RxJava signal an error downstream.
        return moodStationModel.getServiceObservable()
            .map(MoodServiceDTO::getFeatures)
            .map(MoodFeaturesDTO::getRadio)
            .map(MoodRadioDTO::getTrackApiUrl)
            .map(apiFactory::createTrackApi);
    }

    @MoodBackgroundScope
    @Provides TrackDetailsModel provideTrackDetailsModel(Observable<TrackApi> trackApiObservable) {
        return new TrackDetailsModel(trackApiObservable);
    }

    @MoodBackgroundScope
    @Provides IStreamPlayerModel provideMoodPlayerModel(MoodPlayerModel model) {
        return model;
    }

}
