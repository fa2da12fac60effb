package com.sylelio.doukou.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sylelio.doukou.Backend;

import org.robolectric.Robolectric;

/** Small steps the account tests share: open a screen from an Intent, type. */
final class Screens {
    private Screens() {}

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        Backend.idle();
    }
}
