/*
 * Shows one legal page's name and reports a click on the row to every listener with that page.
 */
package com.sylerio.guacamole.settings.views.brandsettingsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.global.core.webpage.data.WebPageAsset;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.settings.views.BrandSettingsViewListener;

import java.util.List;

import java8.lang.Iterables;

class LegalLinkViewHolder extends BrandSettingsAdapter.ViewHolder {

    @BindView(R.id.name)
    TextView nameView;

    public LegalLinkViewHolder(View itemView, List<BrandSettingsViewListener> listeners) {
        super(itemView, listeners);
        ButterKnife.bind(this, itemView);
    }

    @Override
    void bind(WebPageAsset asset) {
        super.bind(asset);

        // The click listener is replaced on each bind, so a recycled row reports the asset it
        // currently shows, not an earlier one.
        itemView.setOnClickListener(v -> Iterables.forEach(getListeners(), l -> l.onLinkClicked(asset)));
        nameView.setText(asset.getName());
    }
}
