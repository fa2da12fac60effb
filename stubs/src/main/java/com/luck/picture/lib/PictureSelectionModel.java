// Stand-in for PictureSelector 2.x's PictureSelectionModel (com.luck.picture.lib): holds the pick's options,
// starts the system image picker and turns its answer into files (re-encoded when compress is set,
// centre-cropped to the aspect ratio when crop is set).
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The previewImage, isCamera, sizeMultiplier, isGif and circleDimmedLayer options below are
 * ignored in this stub, unlike PictureSelector, which applies them to its own gallery and crop
 * screens.
 */
public class PictureSelectionModel {
    private static final int LIMIT = 1280;
    private Activity mActivity;
    private final Context mContext;
    private int maxSelectNum = 9, selectionMode = PictureConfig.MULTIPLE, aspectX = 1, aspectY = 1;
    private boolean enableCrop, compress;

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        PictureSelector.sLast = this;
        mActivity.startActivityForResult(intent, requestCode);
        mActivity = null;
    }

    List<LocalMedia> read(List<Uri> uris) {
        List<LocalMedia> result = new ArrayList<>();
        File dir = new File(mContext.getCacheDir(), "picture");
        dir.mkdirs();
        for (int i = 0; i < uris.size() && result.size() < maxSelectNum; i++) {
            String name = System.currentTimeMillis() + "_" + i;
            File file = new File(dir, name);
            try {
                try (InputStream in = mContext.getContentResolver().openInputStream(uris.get(i));
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                }
                // No crop screen is shown here, whereas PictureSelector lets the user place the
                // crop box before cutPath is set.
                Bitmap bitmap = compress || enableCrop ? decode(file.getPath()) : null;
                String compressPath = compress ? write(bitmap, new File(dir, name + "_c.jpg"), file) : null;
                String cutPath = enableCrop ? write(bitmap == null ? null : crop(bitmap), new File(dir, name + "_cut.jpg"), file) : null;
                result.add(new LocalMedia(compressPath, cutPath));
            } catch (IOException e) {
                Log.e("PictureSelector", "cannot read " + uris.get(i), e);
            }
        }
        return result;
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (Math.max(o.outWidth, o.outHeight) / (o.inSampleSize * 2) >= LIMIT) {
            o.inSampleSize *= 2;
        }
        Bitmap b = BitmapFactory.decodeFile(path, o);
        if (b == null || Math.max(b.getWidth(), b.getHeight()) <= LIMIT) {
            return b;
        }
        float scale = (float) LIMIT / Math.max(b.getWidth(), b.getHeight());
        return Bitmap.createScaledBitmap(b, Math.round(b.getWidth() * scale), Math.round(b.getHeight() * scale), true);
    }

    private Bitmap crop(Bitmap b) {
        int w = Math.min(b.getWidth(), b.getHeight() * aspectX / aspectY);
        int h = Math.min(b.getHeight(), b.getWidth() * aspectY / aspectX);
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }

    private static String write(Bitmap bitmap, File file, File original) throws IOException {
        if (bitmap == null) {
            return original.getPath();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }
}
