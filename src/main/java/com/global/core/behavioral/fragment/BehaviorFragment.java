package com.global.core.behavioral.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment whose lifecycle work is done by the behaviors added to it. A behavior added after
 * the fragment was created or started is brought up to the fragment's current state.
 */
public abstract class BehaviorFragment extends Fragment implements IBehaviorFragment {

    private final List<IFragmentBehavior> mBehaviors = new ArrayList<>();

    public void addBehavior(IFragmentBehavior behavior) {
        mBehaviors.add(behavior);
        Lifecycle.State state = getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.CREATED)) {
            behavior.onCreate(this, null);
            setHasOptionsMenu(true);
        }
        if (getView() != null) {
            behavior.onViewCreated(this, getView(), null);
        }
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            behavior.onStart(this);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    public void setActionBarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public void setBackButton(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    private ActionBar getSupportActionBar() {
        return getActivity() instanceof AppCompatActivity
                ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
    }

    private List<IFragmentBehavior> behaviors() {
        return new ArrayList<>(mBehaviors);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(!mBehaviors.isEmpty());
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onCreate(this, savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onViewCreated(this, view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onStart(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onResume(this);
        }
    }

    @Override
    public void onPause() {
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onPause(this);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onStop(this);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onDestroyView(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onDestroy(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onSaveInstanceState(this, outState);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        for (IFragmentBehavior behavior : behaviors()) {
            behavior.onCreateOptionsMenu(this, menu, inflater);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        for (IFragmentBehavior behavior : behaviors()) {
            if (behavior.onOptionsItemSelected(this, item)) {
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
