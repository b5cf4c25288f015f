package com.global.core.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a {@link WidgetAdapter}. */
public class WidgetViewHolder extends RecyclerView.ViewHolder {
    public WidgetViewHolder(View itemView) {
        super(itemView);
    }
}
