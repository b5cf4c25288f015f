/*
 * Stand-in for the sign-in service, which is not part of this build. The user is always signed
 * out, so every sign-in gate stays up: asking to sign in says that sign-in is unavailable and the
 * gated action never runs. The message is shown on the activity's UI thread, whichever thread asks.
 */
package com.global.user.signin;

import android.app.Activity;
import android.widget.Toast;

import com.global.core.behavioral.behaviors.ISignInBehavior;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.R;

public class SignInServiceStandIn implements ISignInUserModel, ISignInBehavior {

    @Override
    public boolean shouldShowSignInGate() {
        return true;
    }

    @Override
    public void signIn(Activity activity, String screen, Runnable onSignedIn) {
        activity.runOnUiThread(() -> Toast.makeText(activity, R.string.sign_in_unavailable, Toast.LENGTH_LONG).show());
    }
}
