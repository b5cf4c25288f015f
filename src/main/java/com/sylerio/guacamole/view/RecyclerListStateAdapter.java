/*
 * Saves the adapter's items into a Bundle and restores them into an adapter after a recreation.
 * The items must be Serializable so that the whole list can be stored under one key.
 */
package com.sylerio.guacamole.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.global.core.behavioral.lifecycle.behaviors.InstanceStateSavable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A {@link RecyclerListAdapter} whose items are kept across a recreation. */
public abstract class RecyclerListStateAdapter<T extends RecyclerView.ViewHolder, R extends Serializable>
        extends RecyclerListAdapter<T, R> implements InstanceStateSavable {

    private static final String ITEMS_KEY = "items";

    @Override
    public Bundle saveInstanceState() {
        Bundle state = new Bundle();
        // The items are copied into an ArrayList, which is Serializable, so they can go into the
        // Bundle.
        state.putSerializable(ITEMS_KEY, new ArrayList<>(getAll()));
        return state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void restoreInstanceState(Bundle state) {
        List<R> items = (List<R>) state.getSerializable(ITEMS_KEY);
        // A Bundle without the key leaves the current items as they are.
        if (items != null) {
            set(items);
        }
    }
}
