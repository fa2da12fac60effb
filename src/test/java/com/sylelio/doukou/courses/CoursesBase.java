package com.sylelio.doukou.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelio.doukou.Backend;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Shared steps of the course tests: start the backend, follow started activities, read shown texts. */
abstract class CoursesBase {

    @Before
    public void startBackend() throws ReflectiveOperationException {
        Backend.start();
        // ButterKnife's click debounce is re-enabled by a post to the main looper, which is dropped when an
        // earlier test ends right after a click: enable it again.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started (the queue is shared by all activities), permission requests skipped; null if none. */
    static Intent next(Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** Forgets the activities started so far. */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) { }
    }

    /** The next activity started, checked to be of `cls`, built and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = next(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    static void waitText(Activity a, String text) {
        Backend.idleUntil(() -> texts(a).contains(text));
    }

    /** Texts of every item a list holds (each bound into a fresh holder), shown or scrolled away. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> itemTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            collect(h.itemView, out, false);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        collect(v, out, true);
    }

    private static void collect(View v, List<String> out, boolean attached) {
        if (attached ? !v.isShown() : v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, attached);
        }
    }

    /** The first shown view whose text is `text`. */
    static View viewWithText(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the shown item (a list card or row) that holds `text`. */
    static void clickText(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
