package com.sylelio.doukou.mall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.sylelio.doukou.Backend;
import com.sylelio.doukou.ScreenTools;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;
import com.sylelio.doukou.ui.activity.MainActivity;
import com.sylelio.doukou.util.EnvironmentUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Steps the mall tests share: checking what a screen shows, its dialogs and toasts, a goods detail. */
final class Shop {
    private Shop() {}

    static void has(View root, String... want) {
        List<String> t = ScreenTools.visibleTexts(root);
        for (String w : want) assertTrue(t + " lacks " + w, t.contains(w));
    }

    static void has(Activity a, String... want) {
        has(a.getWindow().getDecorView(), want);
    }

    /** The content of a dialog fragment shown under this tag. */
    static View dialog(FragmentActivity a, String tag) {
        Backend.idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no dialog " + tag, f);
        return f.getDialog().getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A goods detail opened as the app's goods cards open it. */
    static GoodsDetailActivity detail(String id) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        EnvironmentUtil.gotoGoodsDetail(main, id);
        return ScreenTools.follow(main, GoodsDetailActivity.class);
    }
}
