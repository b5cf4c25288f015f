package com.global.core.behavioral.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

/** A piece of a fragment's lifecycle work, added to a {@link BehaviorFragment}. */
public interface IFragmentBehavior {
    default void onCreate(IBehaviorFragment fragment, Bundle savedInstanceState) {
    }

    default void onViewCreated(IBehaviorFragment fragment, View view, Bundle savedInstanceState) {
    }

    default void onStart(IBehaviorFragment fragment) {
    }

    default void onResume(IBehaviorFragment fragment) {
    }

    default void onPause(IBehaviorFragment fragment) {
    }

    default void onStop(IBehaviorFragment fragment) {
    }

    default void onDestroyView(IBehaviorFragment fragment) {
    }

    default void onDestroy(IBehaviorFragment fragment) {
    }

    default void onSaveInstanceState(IBehaviorFragment fragment, Bundle outState) {
    }

    /** @return true when the behavior added menu items */
    default boolean onCreateOptionsMenu(IBehaviorFragment fragment, Menu menu, MenuInflater inflater) {
        return false;
    }

    default boolean onOptionsItemSelected(IBehaviorFragment fragment, MenuItem item) {
        return false;
    }
}
