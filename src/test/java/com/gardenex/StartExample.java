package com.gardenex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.gardenex.ui.check.CheckActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The README's start command: not a test (surefire's name patterns skip it). Does the host's part
 * under Robolectric: starts the backend stand-in and points the base URL setting at it, grants
 * the location permission, launches CheckActivity, draws each screen once and runs the main looper
 * while it opens the next, then prints the screen that shows and saves it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartExample.class);
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.setProperty("gardenex.baseUrl", BackendServer.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);

        List<Activity> opened = new ArrayList<>();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class);
        while (next != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            opened.add(activity);
            // One frame on the display, as the device would draw it: the logo animation starts on it.
            draw(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        opened.removeIf(Activity::isFinishing);
        if (opened.isEmpty()) {
            System.out.println("Showing: nothing (CheckActivity finished)");
            return;
        }
        Activity shown = opened.get(opened.size() - 1);
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            draw(shown).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    private static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }
}
