package com.sylelio.doukou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sylelio.doukou.widget.UMShareListenerImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Helpers for reading, tapping and capturing what an activity shows under Robolectric. */
public final class ScreenTools {
    private ScreenTools() {}

    /** Texts of all shown TextViews (Buttons, Toolbar titles included), in layout order; none for a null root (a page not made yet). */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        if (root != null) collect(root, out);
        return out;
    }

    public static List<String> visibleTexts(Activity a) {
        return visibleTexts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** The first shown TextView whose text is exactly this, or null. */
    public static View viewWithText(View root, String text) {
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

    /** Taps the shown view whose text is exactly this, or the nearest parent that takes the tap (a list row, a card). */
    public static void tapText(View root, String text) {
        View v = viewWithText(root, text);
        assertNotNull("no view shows " + text + " in " + visibleTexts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        press(v);
    }

    public static void tapText(Activity a, String text) {
        tapText(a.getWindow().getDecorView(), text);
    }

    /** A tap, then the main looper runs (ButterKnife takes the next click only after that). */
    public static void press(View v) {
        v.performClick();
        Backend.idle();
    }

    public static void tap(Activity a, int id) {
        press(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles until the view tree shows this text; the failure names what it shows. */
    public static void waitText(View root, String text) {
        Backend.idleUntil(() -> visibleTexts(root).contains(text), () -> text + " not in " + visibleTexts(root));
    }

    public static void waitText(Activity a, String text) {
        waitText(a.getWindow().getDecorView(), text);
    }

    /** Idles until the latest toast shows this text. */
    public static void waitToast(String text) {
        Backend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), () -> "toast " + ShadowToast.getTextOfLatestToast());
    }

    /** The next activity started (the queue is shared by all activities), permission requests skipped; null if none. */
    public static Intent nextStarted(Activity a) {
        Intent i;
        do {
            i = shadowOf(a).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i;
    }

    /** The next activity started, checked to be of this class, built from its intent and shown. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The latest dialog, checked to be an alert (platform or AppCompat) showing this message. */
    public static Dialog alert(String message) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        assertTrue("not an alert: " + d, d instanceof AlertDialog || d instanceof androidx.appcompat.app.AlertDialog);
        assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        return d;
    }

    /** Presses the positive button of the latest alert (platform or AppCompat), checking its message. */
    public static void confirm(String message) {
        Dialog d = alert(message);
        Button yes = d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE);
        press(yes);
    }

    /** The share service's last answers went, in this order, to these platforms' listeners that the app made in owner. */
    public static void answeredShare(Class<?> owner, SHARE_MEDIA... platforms) {
        List<Map.Entry<SHARE_MEDIA, UMShareListener>> all = ShareAction.answered;
        assertTrue(all.toString(), all.size() >= platforms.length);
        for (int i = 0; i < platforms.length; i++) {
            Map.Entry<SHARE_MEDIA, UMShareListener> answer = all.get(all.size() - platforms.length + i);
            assertEquals(platforms[i], answer.getKey());
            String listener = answer.getValue().getClass().getName();
            assertTrue(listener, answer.getValue() instanceof UMShareListenerImpl && listener.startsWith(owner.getName() + "$"));
        }
    }

    /** The text of the QR code an image view shows. */
    public static String qrText(ImageView v) throws Exception {
        Bitmap qr = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
    }

    /**
     * Draws the view (e.g. the window's decor view) into a bitmap and writes it as PNG.
     * Drawn twice, 1 s of Robolectric's clock apart: a drawable that animates from its first draw
     * (e.g. Fresco's placeholder-to-image fade) shows its end state.
     */
    static File savePng(View root, File file) throws IOException {
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bmp.eraseColor(0);
        root.draw(new Canvas(bmp));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return file;
    }
}
