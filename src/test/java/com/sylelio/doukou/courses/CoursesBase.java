package com.sylelio.doukou.courses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylelio.doukou.Backend;

import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the course tests: start the backend, forget started activities, read a list's items. */
abstract class CoursesBase {

    @Before
    public void startBackend() {
        Backend.start();
        Backend.resetClickDebounce();
    }

    /** Forgets the activities started so far. */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) { }
    }

    /** Texts of every item a list holds (each bound into a fresh holder), shown or scrolled away. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> itemTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        RecyclerView.Adapter a = list.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            collect(h.itemView, out);
        }
        return out;
    }

    /** Texts of the visible TextViews of a view not attached to a window. */
    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
