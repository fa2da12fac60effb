package com.sylelio.doukou.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.network.HttpApi;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the Me-tab tests: sign in, open the Me tab, follow its entries, find rows and pages. */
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
        Backend.idleUntil(() -> ScreenTools.visibleTexts(main).stream().anyMatch(t -> t.endsWith(phone.substring(7))));
        return main;
    }

    static HttpApi api() {
        return RetrofitHelper.getApi();
    }

    /** Clicks the view and starts the activity it opened, which must be of this class. */
    static <T extends Activity> T open(Activity from, View v, Class<T> cls) {
        ScreenTools.press(v);
        return ScreenTools.follow(from, cls);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(from, from.findViewById(id), cls);
    }

    /** The view of the pager's page at this position (pages made by a FragmentPagerAdapter). */
    static View page(FragmentActivity a, int position) {
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    /** Selects the page and waits until it shows this text. */
    static View turn(FragmentActivity a, int position, String text) {
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(position);
        Backend.idleUntil(() -> ScreenTools.visibleTexts(page(a, position)).contains(text));
        return page(a, position);
    }

    /** The list row (a RecyclerView's child) under root that shows this text. */
    static View rowOf(View root, String text) {
        View v = ScreenTools.viewWithText(root, text);
        if (v == null) throw new AssertionError("no row shows " + text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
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
}
