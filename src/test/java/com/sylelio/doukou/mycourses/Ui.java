package com.sylelio.doukou.mycourses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reading and clicking what a view tree shows. */
final class Ui {
    private Ui() {}

    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root != null) collect(root, out, null);
        return out;
    }

    /** Clicks the first shown TextView with this text. */
    static void click(View root, String text) {
        List<View> hit = new ArrayList<>();
        collect(root, new ArrayList<>(), v -> text.equals(((TextView) v).getText().toString()) && hit.add(v));
        if (hit.isEmpty()) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        hit.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next started activity of this class (others started meanwhile, e.g. permission requests, skipped), or null. */
    static Intent started(Activity a, Class<?> cls) {
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    /** Answers the picker the activity opened last with these image files (PNGs written here). */
    static void pick(Activity a, String... names) {
        org.robolectric.shadows.ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        if (req == null || !Intent.ACTION_GET_CONTENT.equals(req.intent.getAction())) throw new AssertionError("no picker opened: " + req);
        android.content.ClipData clip = null;
        for (String name : names) {
            File f = new File(a.getCacheDir(), name + ".png");
            try (FileOutputStream os = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            android.content.ClipData.Item item = new android.content.ClipData.Item(Uri.fromFile(f));
            if (clip == null) clip = new android.content.ClipData("picked", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, List<String> out, java.util.function.Predicate<View> hit) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
            if (hit != null) hit.test(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, hit);
        }
    }
}
