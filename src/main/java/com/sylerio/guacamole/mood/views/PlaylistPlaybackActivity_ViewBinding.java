/*
 * ButterKnife binding that finds the tracklist, play button, title and description views and
 * stores them on the activity. It also routes clicks on the play button to
 * onPlaybackButtonClicked. unbind nulls every field and removes that click listener.
 */
package com.sylerio.guacamole.mood.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.core.tracks.views.TracklistView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sylerio.guacamole.R;

public class PlaylistPlaybackActivity_ViewBinding implements Unbinder {
  private PlaylistPlaybackActivity target;

  private View playbackButtonView;

  public PlaylistPlaybackActivity_ViewBinding(PlaylistPlaybackActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlaylistPlaybackActivity_ViewBinding(PlaylistPlaybackActivity target, View source) {
    this.target = target;

    target.mTracklistView = Utils.findRequiredViewAsType(source, R.id.track_list, "field 'mTracklistView'", TracklistView.class);
    View view;
    // The view is fetched untyped first because the same view is needed both as a field and as the
    // holder of the click listener.
    view = Utils.findRequiredView(source, R.id.start_stream, "field 'mPlaybackButton' and method 'onPlaybackButtonClicked'");
    target.mPlaybackButton = Utils.castView(view, R.id.start_stream, "field 'mPlaybackButton'", FloatingActionButton.class);
    // The reference is kept so unbind can remove the click listener later.
    playbackButtonView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a fast
    // double tap starts playback only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlaybackButtonClicked();
      }
    });
    target.mPlaylistTitle = Utils.findRequiredViewAsType(source, R.id.playlist_title, "field 'mPlaylistTitle'", TextView.class);
    target.mPlaylistDescription = Utils.findRequiredViewAsType(source, R.id.playlist_description, "field 'mPlaylistDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    PlaylistPlaybackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTracklistView = null;
    target.mPlaybackButton = null;
    target.mPlaylistTitle = null;
    target.mPlaylistDescription = null;

    // Removing the listener stops the button from calling into the cleared activity after
    // unbinding.
    playbackButtonView.setOnClickListener(null);
    playbackButtonView = null;
  }
}
