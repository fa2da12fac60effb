/*
 * Drives the app from the splash screen into the main screen under Robolectric, with the local
 * backend started first so the home and mall tabs can fill from its data. The single test steps
 * the main looper by hand to pin down the splash delay. It then recreates the activity to check
 * that the restored fragments are reused. Last, it taps the message tab with no stored token.
 */
package com.sylelio.doukou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.SplashActivity;
import com.sylelio.doukou.ui.fragment.MainFragment;
import com.sylelio.doukou.ui.fragment.MallFragment;
import com.sylelio.doukou.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The splash opens the main screen; its tabs show the backend's course groups and mall categories. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithTabsFromBackend() {
        Backend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(DoukouApplication.screenWidth > 0);
        // Idling 1900 ms and then 200 ms more brackets the splash delay: nothing has started at
        // 1.9 s, but MainActivity has by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Robolectric only records the splash's start request, so the same Intent is replayed into
        // a new controller. The controller is kept so the screen can be recreated later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = screen.get();
        View decor = main.getWindow().getDecorView();
        // The test waits for one group label first and then checks the rest together, so
        // containsAll never runs against a list still loading.
        Backend.idleUntil(() -> ScreenTools.visibleTexts(decor).contains("化妆造型"));
        assertTrue(ScreenTools.visibleTexts(decor).containsAll(java.util.Arrays.asList("推荐", "全部课程", "烘焙甜点")));

        main.findViewById(R.id.tab_mall).performClick();
        Backend.idleUntil(() -> ScreenTools.visibleTexts(decor).contains("彩妆工具"));
        assertTrue(main.findViewById(R.id.tab_mall).isSelected());
        assertNotNull(fragment(main, MallFragment.class));

        // recreated (e.g. rotated): the restored tabs are reused and only the home tab shows
        main = screen.recreate().get();
        // Idling lets the fragment transactions restored on recreate finish before their hidden
        // flags are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Fragment) fragment(main, MainFragment.class)).isHidden());
        assertTrue(((Fragment) fragment(main, MallFragment.class)).isHidden());
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).count());

        // no token stored: the message tab opens the login page and does not switch
        main.findViewById(R.id.tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.findViewById(R.id.tab_message).isSelected());
        assertEquals(null, fragment(main, MessageFragment.class));
    }

    /**
     * Returns the first attached fragment of the given class, or null if none is attached.
     */
    private static Object fragment(MainActivity main, Class<?> type) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
}
