/*
 * Bitmap helpers with no shared state. saveImage writes a JPEG to Pictures/doukou and can confirm
 * the result with a centered toast. On Android 10 and later it goes through MediaStore; before
 * that it writes a file and sends a media-scan broadcast. rsBlur shrinks and blurs in plain Java
 * through boxBlur. The rest draw views or drawables into new ARGB_8888 bitmaps, rescale, crop to a
 * circle, or build a temporary cache path.
 */
package com.sylelio.doukou.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.sylelio.doukou.DoukouApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 图片处理与保存
 */
public class BitmapUtil {

    //保存到系统相册
    public static void saveImage(Context context, Bitmap bitmap, boolean showToast) {
        String name = System.currentTimeMillis() + ".jpg";
        boolean success = false;
        // A null bitmap skips both branches, so success stays false and the failure toast shows.
        if (bitmap != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/doukou");
            // Android 10 and later insert a MediaStore row instead of writing by path. A null Uri
            // leaves success false.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream os = context.getContentResolver().openOutputStream(uri)) {
                    success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (bitmap != null) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "doukou");
            success = saveImage(bitmap, dir.getAbsolutePath() + File.separator, name, Bitmap.CompressFormat.JPEG, 100);
            if (success) {
                // The scan broadcast is sent only after a successful write, and it makes the
                // gallery list the new file.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(dir, name))));
            }
        }
        if (showToast) {
            ToastUtil.showShortCenter(context, success ? "已保存到相册" : "保存失败");
        }
    }

    /**
     * Returns false when the directory cannot be created or writing throws; otherwise it returns
     * what compress reports. dirPath may lack a trailing separator, since the file is built from a
     * directory and a name.
     */
    public static boolean saveImage(Bitmap bitmap, String dirPath, String fileName, Bitmap.CompressFormat format, int quality) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(new File(dir, fileName))) {
            return bitmap.compress(format, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    //模糊：先缩小再做两遍盒式模糊
    public static Bitmap rsBlur(Context context, Bitmap source) {
        // Works at an eighth of each side, at least one pixel, so 1080×1920 becomes 135×240, which
        // is also the size returned. The copy is a mutable ARGB_8888 bitmap, as setPixels needs,
        // and the source is left untouched.
        int w = Math.max(1, source.getWidth() / 8);
        int h = Math.max(1, source.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // A horizontal pass and then a vertical pass of radius 3 together average a 7×7
        // neighborhood away from the edges.
        boxBlur(pixels, w, h, 3, true);
        boxBlur(pixels, w, h, 3, false);
        small.setPixels(pixels, 0, w, 0, 0, w, h);
        return small;
    }

    /**
     * Each output pixel is the per-channel mean of the pixels within r along one row or column,
     * with the window clipped at the edges. At i = 0 with r = 3, k runs 0..3 and n is 4. Writing
     * into out first means every average reads only values from before this pass.
     */
    private static void boxBlur(int[] px, int w, int h, int r, boolean horizontal) {
        int[] out = new int[px.length];
        int lines = horizontal ? h : w, len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = px[horizontal ? line * w + k : k * w + line];
                    // The unsigned shift keeps alpha in 0..255 even though the top bit makes the
                    // int negative.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[horizontal ? line * w + i : i * w + line] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        System.arraycopy(out, 0, px, 0, px.length);
    }

    //已布局的View截图
    public static Bitmap viewToBitmap(View view) {
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    //按给定宽高绘制View
    public static Bitmap getLayoutBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap resizeImage(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // The two axes scale independently, so the aspect ratio follows the target width and
        // height.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    //圆形图片，radius为半径
    public static Bitmap getOvalBitmap(Bitmap bitmap, int radius) {
        int size = radius * 2;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(radius, radius, radius, paint);
        // SRC_IN keeps the picture only where the opaque circle was drawn, which leaves the
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(scaled, 0, 0, paint);
        // createScaledBitmap may return the input itself when the size already matches, so only a
        // separate copy is recycled.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return output;
    }

    //等比缩放到指定宽度
    public static Bitmap fitBitmap(Bitmap bitmap, int width) {
        // For example, 800×600 fitted to width 400 gives height 300. The height is never below 1.
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    //下载图片的临时文件路径，每次调用不同
    public static String getImgFilePath() {
        // A random UUID makes each path distinct. The poster directory is not created here.
        File dir = new File(DoukouApplication.getInstance().getExternalCacheDir(), "poster");
        return new File(dir, UUID.randomUUID() + ".jpg").getAbsolutePath();
    }
}
