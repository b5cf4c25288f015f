/*
 * Contract for a single station page in the picker. It reports its brand, takes the playing state
 * and the current episode and track details, and can open a brand's main screen. Listeners are
 * added through IListenableView.
 */
package com.sylerio.guacamole.brand.main.views;

import com.global.core.schedule.utils.EpisodeImageUrl;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IListenableView;

import java.util.Date;

public interface IStationPickerItemView extends IListenableView<StationPickerItemViewListener> {

    Brand getBrand();

    void setIsPlaying(final boolean isPlaying);

    void setCurrentEpisodeDetails(Date currentEpisodeStartDate, Date currentEpisodeEndDate, String currentEpisodeName, EpisodeImageUrl currentEpisodeImage);

    void setCurrentTrackDetails(final String currentTrackArtist, final String currentTrackName);

    void showStationMainScreen(Brand brand);

}
