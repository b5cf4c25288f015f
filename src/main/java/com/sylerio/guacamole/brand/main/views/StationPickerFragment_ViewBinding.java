/*
 * Binds three views of a StationPickerFragment's layout into its fields and later clears them. The
 * constructor finds each id in the source view, and unbind nulls the fields and drops the target,
 * so a second unbind throws.
 */
package com.sylerio.guacamole.brand.main.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.global.error.FullscreenErrorView;
import com.sylerio.guacamole.R;

public class StationPickerFragment_ViewBinding implements Unbinder {
  private StationPickerFragment target;

  public StationPickerFragment_ViewBinding(StationPickerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mLogoPager = Utils.findRequiredViewAsType(source, R.id.logo_pager, "field 'mLogoPager'", CustomLinkagePager.class);
    target.mStationPager = Utils.findRequiredViewAsType(source, R.id.station_body_pager, "field 'mStationPager'", CustomLinkagePager.class);
    target.mFullscreenErrorView = Utils.findRequiredViewAsType(source, R.id.error_screen, "field 'mFullscreenErrorView'", FullscreenErrorView.class);
  }

  @Override
  public void unbind() {
    StationPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLogoPager = null;
    target.mStationPager = null;
    target.mFullscreenErrorView = null;
  }
}
