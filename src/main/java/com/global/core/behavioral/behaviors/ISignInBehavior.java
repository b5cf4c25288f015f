package com.global.core.behavioral.behaviors;

import android.app.Activity;

import com.global.core.behavioral.activity.IActivityBehavior;

/** Opens the sign-in flow; the action runs once the user is signed in. */
public interface ISignInBehavior extends IActivityBehavior {
    void signIn(Activity activity, String screen, Runnable onSignedIn);
}
