package com.sylelio.doukou;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers for reading and capturing what an activity shows under Robolectric. */
public final class ScreenTools {
    private ScreenTools() {}

    /** Texts of all shown TextViews (Buttons, Toolbar titles included), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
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
