/*
 * Base RecyclerView adapter that keeps its items in one private list and tells the view which rows
 * changed after each edit. Subclasses only bind view holders, while lookups and equality checks
 * read the same list.
 */
package com.sylerio.guacamole.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import java8.util.function.Predicate;

public abstract class RecyclerListAdapter<T extends RecyclerView.ViewHolder, R> extends RecyclerView.Adapter<T> {

    private final List<R> mDataSet = new ArrayList<>();

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public R get(int position) {
        return mDataSet.get(position);
    }

    /**
     * Read-only view, so callers cannot change the list without the adapter sending change
     * notifications.
     */
    public List<R> getAll() {
        return Collections.unmodifiableList(mDataSet);
    }

    public void clear() {
        mDataSet.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<? extends R> dataSet) {
        // The old size is the insert index: with 3 items and 2 added, rows 3 and 4 are announced.
        int positionStart = mDataSet.size();
        mDataSet.addAll(dataSet);
        notifyItemRangeInserted(positionStart, dataSet.size());
    }

    public boolean isDataEquals(Collection<? extends R> anotherData) {
        return mDataSet.equals(anotherData);
    }

    public int findPositionOf(R value) {
        return mDataSet.indexOf(value);
    }

    public int findPositionOf(Predicate<R> valuePredicate) {
        int position = 0;
        for (R data : mDataSet) {
            if (valuePredicate.test(data)) {
                return position;
            }
            position++;
        }
        return -1; // not found
    }

    public void set(List<? extends R> dataSet) {
        mDataSet.clear();
        mDataSet.addAll(dataSet);
        notifyDataSetChanged();
    }
}
