package com.sylelio.doukou.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.network.HttpApi;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the Me-tab tests: sign in, open the Me tab, follow its entries, read the screen. */
final class MeScreens {
    private MeScreens() {}

    /** Signs this phone in and opens the main screen. */
    static ActivityController<MainActivity> main(String phone) {
        Backend.start();
        Backend.login(phone);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Signs this phone in and opens the main screen on the Me tab, its profile loaded. */
    static MainActivity mine(String phone) {
        MainActivity main = main(phone).get();
        main.findViewById(R.id.tab_mine).performClick();
        Backend.idleUntil(() -> texts(main).stream().anyMatch(t -> t.endsWith(phone.substring(7))));
        return main;
    }

    /** A POST straight to the backend, as a party other than the app (the payment provider) makes it. */
    static void post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Backend.server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            c.getInputStream().readAllBytes();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static HttpApi api() {
        return RetrofitHelper.getApi();
    }

    /** Clicks the view and starts the activity it opened, which must be of this class. */
    static <T extends Activity> T open(Activity from, View v, Class<T> cls) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return start(from, cls);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(from, from.findViewById(id), cls);
    }

    /** Starts the activity `from` last asked for, which must be of this class. */
    static <T extends Activity> T start(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : shown(root, 0)) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The view of the pager's page at this position (pages made by a FragmentPagerAdapter). */
    static View page(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Selects the page and waits until it shows this text. */
    static View turn(FragmentActivity a, int position, String text) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(position);
        Backend.idleUntil(() -> texts(page(a, position)).contains(text));
        return page(a, position);
    }

    /** The list row (a RecyclerView's child) under root that shows this text. */
    static View rowOf(View root, String text) {
        for (View v : shown(root, 0)) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                return v;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static void all(View v, List<View> out) {
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Row `index` of the RecyclerView with this id under root. */
    static View row(View root, int listId, int index) {
        return ((RecyclerView) shown(root, listId).get(0)).getChildAt(index);
    }

    /** Shown views with this id under root (any view for id 0), in layout order. */
    static List<View> shown(View root, int id) {
        List<View> out = new ArrayList<>();
        all(root, out);
        out.removeIf(v -> id != 0 && v.getId() != id);
        return out;
    }

    static void waitText(Activity a, String text) {
        Backend.idleUntil(() -> texts(a).contains(text));
    }

    static void waitToast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
