/*
 * Runs the whole app from SplashActivity, launching every activity it starts, until one screen has
 * opened nothing for five seconds of app time. It then prints that screen's class and visible
 * texts and saves a PNG of its window. The loop advances the main looper by hand, so app time
 * passes only when it idles. The native graphics mode makes the window's drawing produce real
 * pixels.
 */
package com.norronex.walker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.norronex.walker.activity.AdvertActivity;
import com.norronex.walker.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): the stub server and the app in Robolectric, from the launcher
 * (SplashActivity, all permissions granted) through the screens the app opens by itself, until
 * one stays. It prints that screen with its visible texts and writes target/screenshots/start.png.
 * Not a test of the normal run (its name matches no test pattern); run it with
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    /** A screen that opens nothing for this long (app time) is where the start ends. */
    private static final long QUIET_MILLIS = 5_000;

    @Test
    public void start() throws Exception {
        grantAllPermissions();
        Activity current = launch(SplashActivity.class);
        System.out.println("[start] " + current.getClass().getSimpleName());
        // quiet counts app milliseconds since the last screen opened and grows by 50 per idle
        // below; the 60-second deadline is wall-clock time and ends the loop even if screens never
        // stop opening.
        long quiet = 0;
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            Intent next = nextStartedActivity();
            if (next != null) {
                // Each started intent becomes the current screen, and the quiet count starts again
                // from zero.
                current = launch(next);
                System.out.println("[start] -> " + current.getClass().getSimpleName());
                quiet = 0;
                continue;
            }
            // The splash and the advert never end the run however quiet they are, because both
            // lead on by themselves after waits of their own.
            if (quiet >= QUIET_MILLIS && !(current instanceof SplashActivity) && !(current instanceof AdvertActivity)) {
                break;
            }
            // The short real sleep gives background threads, such as network calls, time to
            // deliver; idleFor then moves the main looper 50 ms of app time on.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            quiet += 50;
        }
        View decor = current.getWindow().getDecorView();
        System.out.println("[start] screen reached: " + current.getClass().getName());
        System.out.println("[start] visible texts: " + visibleTexts(decor));

        // The bitmap takes the decor view's laid-out size, which follows the screen set by the
        // @Config qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/start.png");
        // mkdirs creates the folder on the first run; its result is ignored, so a folder that
        // already exists is fine.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot: " + file.getAbsolutePath());
    }
}
