/*
 * Connects MoodPlaybackActivity to its layout: the constructor looks up the tracklist and the play
 * button, assigns them to the activity's fields and routes button clicks to
 * onPlaybackButtonClicked, and unbind reverses all of this.
 */
package com.sylerio.guacamole.mood.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.core.tracks.views.TracklistView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylerio.guacamole.R;

public class MoodPlaybackActivity_ViewBinding implements Unbinder {
  private MoodPlaybackActivity target;

  private View playbackButtonView;

  public MoodPlaybackActivity_ViewBinding(MoodPlaybackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoodPlaybackActivity_ViewBinding(final MoodPlaybackActivity target, View source) {
    this.target = target;

    View view;
    target.mTracklistView = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'mTracklistView'", TracklistView.class);
    // A required lookup fails with the quoted field description if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.start_stream, "field 'mPlaybackButton' and method 'onPlaybackButtonClicked'");
    target.mPlaybackButton = Utils.castView(view, R.id.start_stream, "field 'mPlaybackButton'", FloatingActionButton.class);
    playbackButtonView = view;
    // DebouncingOnClickListener drops further clicks until the current one is handled, so a rapid
    // double tap sends one play request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPlaybackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MoodPlaybackActivity target = this.target;
    // A second unbind throws; the saved playbackButtonView lets the click listener be removed
    // after the field has been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTracklistView = null;
    target.mPlaybackButton = null;

    playbackButtonView.setOnClickListener(null);
    playbackButtonView = null;
  }
}
