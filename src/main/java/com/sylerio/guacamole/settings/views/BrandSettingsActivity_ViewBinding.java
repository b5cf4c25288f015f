/*
 * Looks up the activity's error view and recycler view, stores them in its fields, and clears
 * those fields again on unbind.
 */
package com.sylerio.guacamole.settings.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.error.FullscreenErrorView;
import com.sylerio.guacamole.R;

public class BrandSettingsActivity_ViewBinding implements Unbinder {
  private BrandSettingsActivity target;

  /**
   * Without an explicit root, views are searched from the window's decor view, so the content view
   * must already be set.
   */
  public BrandSettingsActivity_ViewBinding(BrandSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandSettingsActivity_ViewBinding(BrandSettingsActivity target, View source) {
    this.target = target;

    // A missing view, or a view of another type, throws with the field name in the message.
    target.mFullscreenErrorView = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'mFullscreenErrorView'", FullscreenErrorView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.global.catchup.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BrandSettingsActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFullscreenErrorView = null;
    target.mRecyclerView = null;
  }
}
