/*
 * Answers the picker a screen started for a result. pick takes the most recent such request and
 * checks it is ACTION_GET_CONTENT. It writes a 40x30 PNG per name into the activity's cache dir
 * and returns the files as ClipData items through receiveResult. It then idles the backend so the
 * screen handles the result.
 */
package com.sylelio.doukou.mycourses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.sylelio.doukou.Backend;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Answering the image picker a screen opens. */
final class Ui {
    private Ui() {}

    /** Answers the picker the activity opened last with these image files (PNGs written here). */
    static void pick(Activity a, String... names) {
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // getNextStartedActivityForResult takes the request off the list, so pick must follow the
        // click that opened the picker and can answer it only once.
        if (req == null || !Intent.ACTION_GET_CONTENT.equals(req.intent.getAction())) throw new AssertionError("no picker opened: " + req);
        ClipData clip = null;
        for (String name : names) {
            File f = new File(a.getCacheDir(), name + ".png");
            try (FileOutputStream os = new FileOutputStream(f)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            ClipData.Item item = new ClipData.Item(Uri.fromFile(f));
            // The first file creates the ClipData with a PNG MIME type and later ones are
            // appended; with no names the result carries null clip data.
            if (clip == null) clip = new ClipData("picked", new String[]{"image/png"}, item);
            else clip.addItem(item);
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, data);
        Backend.idle();
    }
}
