/*
 * ButterKnife binding that finds the station list and loader views and stores them on the
 * activity; unbind nulls both fields.
 */
package com.sylerio.guacamole.mood.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.ui_components.progressbar.LoadingProgressBar;
import com.sylerio.guacamole.R;

public class MoodStationSelectionActivity_ViewBinding implements Unbinder {
  private MoodStationSelectionActivity target;

  public MoodStationSelectionActivity_ViewBinding(MoodStationSelectionActivity target) {
    // Uses the window's decor view as the search root, so it must run after setContentView or the
    // required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  public MoodStationSelectionActivity_ViewBinding(MoodStationSelectionActivity target,
      View source) {
    this.target = target;

    target.mMoodStationList = Utils.findRequiredViewAsType(source, R.id.mood_station_list, "field 'mMoodStationList'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LoadingProgressBar.class);
  }

  @Override
  public void unbind() {
    MoodStationSelectionActivity target = this.target;
    // Unbinding twice throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoodStationList = null;
    target.mLoader = null;
  }
}
