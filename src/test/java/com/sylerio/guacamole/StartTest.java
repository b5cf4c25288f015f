/*
 * Checks that the package manager gives a launch intent for the app's id, and that MainActivity
 * built from that intent runs inside GuacamoleApplication. It also checks that the layout has the
 * fragment container other screens are placed in.
 */
package com.sylerio.guacamole;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.sylerio.guacamole.main.views.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsMainActivity() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // getLaunchIntentForPackage returns null when the package declares no launcher activity.
        assertNotNull(launch);
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.getApplication() instanceof GuacamoleApplication);
        assertNotNull(activity.findViewById(R.id.fragment_container));
    }
}
