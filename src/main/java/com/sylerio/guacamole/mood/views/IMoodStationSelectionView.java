/*
 * Contract for the list of stations within one mood: it receives item models, opens playback for a
 * chosen station by brand and id, and exposes its title.
 */
package com.sylerio.guacamole.mood.views;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.mvp.IListenableView;
import com.sylerio.guacamole.mood.models.MoodStationSelectionItemModel;

import java.util.List;

public interface IMoodStationSelectionView extends IListenableView<MoodStationSelectionViewListener> {

  void setData(List<MoodStationSelectionItemModel> moodStationSelectionItemModels);

  void openMoodPlaybackView(Brand brand, String id, String title, String liveLabel);

  CharSequence getTitle();
}
