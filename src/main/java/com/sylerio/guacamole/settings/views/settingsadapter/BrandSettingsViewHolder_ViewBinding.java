/*
 * Wires BrandSettingsViewHolder to its row layout. The constructor looks up the three required
 * views, stores them in the holder's fields and sends clicks on the row to onItemClicked. unbind
 * undoes this and may run only once.
 */
package com.sylerio.guacamole.settings.views.settingsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class BrandSettingsViewHolder_ViewBinding implements Unbinder {
    private BrandSettingsViewHolder target;

    private View view7f0b02e3;

    public BrandSettingsViewHolder_ViewBinding(final BrandSettingsViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout, with an error message built from the
        // description string.
        view = Utils.findRequiredView(source, R.id.list_item, "field 'mItemView' and method 'onItemClicked'");
        target.mItemView = view;
        // Kept here so unbind can still remove the listener after the holder's field has been
        // nulled.
        view7f0b02e3 = view;
        // Debounced, so a second click is ignored until a posted reset runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onItemClicked(clicked);
            }
        });
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        BrandSettingsViewHolder target = this.target;
        // A second call fails here instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemView = null;
        target.mTextView = null;
        target.mImageView = null;

        // Uses the stored reference, because target.mItemView was set to null just above.
        view7f0b02e3.setOnClickListener(null);
        view7f0b02e3 = null;
    }
}
