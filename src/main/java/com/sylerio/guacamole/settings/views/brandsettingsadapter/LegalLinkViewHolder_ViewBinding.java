/*
 * Fills LegalLinkViewHolder's nameView from the layout and clears it again on unbind, which may
 * run only once.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylerio.guacamole.R;

public class LegalLinkViewHolder_ViewBinding implements Unbinder {
    private LegalLinkViewHolder target;

    public LegalLinkViewHolder_ViewBinding(LegalLinkViewHolder target, View source) {
        this.target = target;

        // Throws, naming nameView, if the layout lacks R.id.name or that view is not a TextView.
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        LegalLinkViewHolder target = this.target;
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.nameView = null;
    }
}
