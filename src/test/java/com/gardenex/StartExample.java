package com.gardenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.gardenex.ui.check.CheckActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: not a test (surefire's name patterns skip it). Does the host's part
 * under Robolectric: starts the backend stand-in and points the base URL setting at it, grants
 * the location permission, launches CheckActivity, draws each screen and runs the main looper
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
        TestSupport.startBackend();
        TestSupport.grantLocation();

        List<Activity> opened = new ArrayList<>();
        for (Intent next = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class); next != null;
                next = TestSupport.nextStarted()) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(TestSupport.launch(type, next).get());
        }
        opened.removeIf(Activity::isFinishing);
        if (opened.isEmpty()) {
            System.out.println("Showing: nothing (CheckActivity finished)");
            return;
        }
        Activity shown = opened.get(opened.size() - 1);
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            TestSupport.render(shown).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }
}
