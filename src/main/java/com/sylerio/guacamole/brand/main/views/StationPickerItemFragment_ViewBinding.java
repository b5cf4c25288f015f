/*
 * Wires a StationPickerItemFragment's layout to its fields and click handlers. The constructor
 * finds six views by id, casting each to its field type, and attaches debounced click listeners to
 * the go-to-station button and the image area. The two clicked views are kept so that unbind can
 * detach their listeners. unbind also nulls every bound field and clears target, so a second call
 * throws.
 */
package com.sylerio.guacamole.brand.main.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.global.core.view.universalimageview.UniversalImageView;
import com.sylerio.guacamole.R;

public class StationPickerItemFragment_ViewBinding implements Unbinder {
  private StationPickerItemFragment target;

  private View showImageLayoutView;

  private View goToStationClickView;

  public StationPickerItemFragment_ViewBinding(final StationPickerItemFragment target,
      View source) {
    this.target = target;

    target.mShowImageView = Utils.findRequiredViewAsType(source, R.id.show_image, "field 'mShowImageView'", UniversalImageView.class);
    View view;
    // One lookup serves both the button field and its click listener; castView throws if the view
    // is not a Button.
    view = Utils.findRequiredView(source, R.id.go_to_station, "field 'mGoToStationButton' and method 'onGoToStationClicked'");
    target.mGoToStationButton = Utils.castView(view, R.id.go_to_station, "field 'mGoToStationButton'", Button.class);
    goToStationClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToStationClicked();
      }
    });
    target.mEpisodeTimeTextView = Utils.findRequiredViewAsType(source, R.id.episode_time, "field 'mEpisodeTimeTextView'", TextView.class);
    target.mShowTitleTextView = Utils.findRequiredViewAsType(source, R.id.show_title, "field 'mShowTitleTextView'", TextView.class);
    target.mTrackDetailsTextView = Utils.findRequiredViewAsType(source, R.id.track_details, "field 'mTrackDetailsTextView'", TextView.class);
    target.mPlayingTextView = Utils.findRequiredViewAsType(source, R.id.live_label, "field 'mPlayingTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.show_image_layout, "method 'onShowImageLayoutClicked'");
    showImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowImageLayoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StationPickerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShowImageView = null;
    target.mGoToStationButton = null;
    target.mEpisodeTimeTextView = null;
    target.mShowTitleTextView = null;
    target.mTrackDetailsTextView = null;
    target.mPlayingTextView = null;

    // Detaching the listeners stops the views from holding the fragment, which the anonymous
    // listeners capture as target.
    goToStationClickView.setOnClickListener(null);
    goToStationClickView = null;
    showImageLayoutView.setOnClickListener(null);
    showImageLayoutView = null;
  }
}
