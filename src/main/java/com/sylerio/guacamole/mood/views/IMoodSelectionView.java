/*
 * Contract for the mood grid screen: it receives the mood list, opens the station list for one
 * mood and shows full-screen errors, with taps going to MoodSelectionViewListener.
 */
package com.sylerio.guacamole.mood.views;

import com.global.corecontracts.error.IFullscreenErrorView;
import com.global.guacamole.data.mood.MoodServiceWithIdDTO;
import com.global.guacamole.mvp.IListenableView;

import java.util.List;

public interface IMoodSelectionView extends IListenableView<MoodSelectionViewListener>, IFullscreenErrorView {

  void setData(List<MoodServiceWithIdDTO> list);

  void openMoodStationsView(int moodId, String displayName);
}
