package com.global.core.adapter;

import android.view.View;

import com.global.guacamole.types.Mapper;

import io.reactivex.Observable;

/** One block of rows of a list made of several widgets; the rows of a widget share its view type. */
public abstract class WidgetAdapter {

    private final int mType;

    public WidgetAdapter(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    /** How many rows the widget shows now, then each change. */
    public abstract Observable<Integer> getItemsCount();

    /** A holder for one row; the mapper inflates a layout in the list. */
    public abstract WidgetViewHolder createViewHolder(Mapper<Integer, View> layoutViewMapper);

    /** Binds the widget's row at [position], counted from its first row. */
    public void onBind(WidgetViewHolder widgetViewHolder, int position) {
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onDestroy() {
    }
}
