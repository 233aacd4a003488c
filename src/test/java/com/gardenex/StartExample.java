package com.gardenex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.gardenex.ui.check.CheckActivity;
import com.gardenex.ui.intro.AppIntroActivity;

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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: not a test (surefire's name patterns skip it). Does the host's part
 * under Robolectric: starts the backend stand-in and points the base URL setting at it, grants
 * the location permission, launches CheckActivity, draws each screen and runs the main looper
 * while it opens the next, and prints the screen that shows. On a first launch that is the intro: it presses
 * skip, as a user would, and prints the sign-in screen that follows; the last screen is saved to
 * target/start-screen.png, as a common phone's screen (360x640 dp, xhdpi) shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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

        Activity shown = follow(new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class));
        if (shown instanceof AppIntroActivity) {
            // A first launch: the user skips the intro, which opens sign-in.
            System.out.println("Pressing skip");
            shown.findViewById(R.id.btnSkip).performClick();
            shown = follow(TestSupport.nextStarted());
        }
        if (shown == null) {
            System.out.println("Showing: nothing (CheckActivity finished)");
            return;
        }
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            TestSupport.render(shown).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }

    /** Launches each screen that the last one starts, prints the one that stays and returns it. */
    private static Activity follow(Intent next) throws Exception {
        List<Activity> opened = new ArrayList<>();
        for (; next != null; next = TestSupport.nextStarted()) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            opened.add(TestSupport.launch(type, next).get());
        }
        opened.removeIf(Activity::isFinishing);
        if (opened.isEmpty()) return null;
        Activity shown = opened.get(opened.size() - 1);
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        return shown;
    }
}
