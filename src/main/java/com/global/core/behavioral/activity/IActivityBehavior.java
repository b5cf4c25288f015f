package com.global.core.behavioral.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/** A piece of an activity's lifecycle work, added to a {@link BehaviorActivity}. */
public interface IActivityBehavior {
    default void onCreate(AppCompatActivity activity, Bundle savedInstanceState) {
    }

    default void onPostCreate(AppCompatActivity activity, Bundle savedInstanceState) {
    }

    default void onStart(AppCompatActivity activity) {
    }

    default void onResume(AppCompatActivity activity) {
    }

    default void onPause(AppCompatActivity activity) {
    }

    default void onStop(AppCompatActivity activity) {
    }

    default void onDestroy(AppCompatActivity activity) {
    }

    default void onSaveInstanceState(AppCompatActivity activity, Bundle outState) {
    }

    default boolean onCreateOptionsMenu(AppCompatActivity activity, Menu menu) {
        return false;
    }

    default boolean onOptionsItemSelected(AppCompatActivity activity, MenuItem item) {
        return false;
    }

    /** @return true when the behavior handled the back press */
    default boolean onBackPressed(AppCompatActivity activity) {
        return false;
    }

    default void onActivityResult(AppCompatActivity activity, int requestCode, int resultCode, Intent data) {
    }
}
