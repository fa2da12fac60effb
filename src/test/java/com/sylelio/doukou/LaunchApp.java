package com.sylelio.doukou;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

/**
 * Starts the stand-in backend, then the app's launcher activity (the MAIN/LAUNCHER entry of AndroidManifest.xml) under Robolectric,
 * prints the texts on screen and writes target/screenshots/launch.png.
 * Run: mvn -q test -Dtest=LaunchApp      (excluded from the plain "mvn test" run)
 * -Dlaunch.waitMs=N: how far Robolectric's clock is advanced after each start (default 3000; no real waiting).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Backend.start();
        Context ctx = RuntimeEnvironment.getApplication();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Launching " + cls.getName());

        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        long waitMs = Long.getLong("launch.waitMs", 3000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));

        // Follow activities started on the way (e.g. a splash screen that opens the main screen).
        Activity shown = c.get();
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            System.out.println(shown.getClass().getSimpleName() + " started " + next.getComponent().getClassName());
            Class<? extends Activity> nextCls =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(nextCls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMs));
        }

        Backend.settle(Long.getLong("launch.settleMs", 3000L));
        View decor = shown.getWindow().getDecorView();
        System.out.println("Screen of " + shown.getClass().getName() + ":");
        for (String t : ScreenTools.visibleTexts(decor)) {
            System.out.println("  | " + t);
        }
        File png = ScreenTools.savePng(decor, new File("target/screenshots/launch.png"));
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
