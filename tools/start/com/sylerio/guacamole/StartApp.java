/*
 * Runs the app for its printed output rather than for assertions. BackendStub is started once
 * before the class. Then start builds the manifest's launcher activity, lets the main looper run
 * for about three seconds and works on the activity's decor view. printTexts walks that view tree
 * depth-first, printing the non-empty text of each shown, on-screen text view. The same decor view
 * is then drawn into a bitmap and written as a PNG under target/start.
 */
package com.sylerio.guacamole;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylerio.guacamole.stub.BackendStub;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user does, from the manifest's launcher intent, under Robolectric; prints the
 * texts shown on the screen and saves a picture of it (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The app's backend is the local stand-in; the app is pointed at it before it starts. */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendStub.startForApp();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out and has the size used for the bitmap.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Thirty rounds of running queued main-thread tasks, with 100 ms sleeps between them, give
        // work on other threads about three seconds to post its results before the screen is read.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + launcher.getSimpleName() + ": texts on screen");
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start/screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden or fully clipped view returns before recursing, so its whole subtree is
        // skipped.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
