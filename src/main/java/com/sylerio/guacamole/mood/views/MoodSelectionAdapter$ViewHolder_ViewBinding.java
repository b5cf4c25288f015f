/*
 * Binds a MoodSelectionAdapter row holder to its layout: the constructor assigns the mood image
 * and caption from the row view, and unbind nulls both.
 */
package com.sylerio.guacamole.mood.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.core.view.universalimageview.UniversalImageView;
import com.sylerio.guacamole.R;

public class MoodSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoodSelectionAdapter.ViewHolder target;

  public MoodSelectionAdapter$ViewHolder_ViewBinding(MoodSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a row layout that lacks either id fails when the binding is
    // built.
    target.mMoodImage = Utils.findRequiredViewAsType(source, R.id.mood_image, "field 'mMoodImage'", UniversalImageView.class);
    target.mMoodDescriptionText = Utils.findRequiredViewAsType(source, R.id.mood_text, "field 'mMoodDescriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    MoodSelectionAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMoodImage = null;
    target.mMoodDescriptionText = null;
  }
}
