package com.sylelio.doukou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sylelio.doukou.ui.activity.LoginActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.ui.activity.SplashActivity;
import com.sylelio.doukou.ui.fragment.MallFragment;
import com.sylelio.doukou.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** J01: the splash opens the main screen; its tabs show the backend's course groups and mall categories. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainWithTabsFromBackend() {
        Backend.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(DoukouApplication.screenWidth > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View decor = main.getWindow().getDecorView();
        Backend.idleUntil(() -> ScreenTools.visibleTexts(decor).contains("化妆造型"));
        assertTrue(ScreenTools.visibleTexts(decor).containsAll(java.util.Arrays.asList("推荐", "全部课程", "烘焙甜点")));

        main.findViewById(R.id.tab_mall).performClick();
        Backend.idleUntil(() -> ScreenTools.visibleTexts(decor).contains("彩妆工具"));
        assertTrue(main.findViewById(R.id.tab_mall).isSelected());
        assertNotNull(fragment(main, MallFragment.class));

        // no token stored: the message tab opens the login page and does not switch
        main.findViewById(R.id.tab_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(main.findViewById(R.id.tab_message).isSelected());
        assertEquals(null, fragment(main, MessageFragment.class));
    }

    private static Object fragment(MainActivity main, Class<?> type) {
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }
}
