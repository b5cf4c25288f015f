/*
 * ButterKnife binding that looks up the fragment's mood list, loader and full-screen error view
 * inside the given root view and stores them on the fragment. unbind nulls those fields so the
 * fragment no longer holds views.
 */
package com.sylerio.guacamole.mood.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.error.FullscreenErrorView;
import com.global.ui_components.progressbar.LoadingProgressBar;
import com.sylerio.guacamole.R;

public class MoodSelectionFragment_ViewBinding implements Unbinder {
  private MoodSelectionFragment target;

  public MoodSelectionFragment_ViewBinding(MoodSelectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so the layout must contain all three ids.
    target.mMoodList = Utils.findRequiredViewAsType(source, R.id.mood_list, "field 'mMoodList'", RecyclerView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", LoadingProgressBar.class);
    target.mFullscreenErrorView = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'mFullscreenErrorView'", FullscreenErrorView.class);
  }

  @Override
  public void unbind() {
    MoodSelectionFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoodList = null;
    target.mLoader = null;
    target.mFullscreenErrorView = null;
  }
}
