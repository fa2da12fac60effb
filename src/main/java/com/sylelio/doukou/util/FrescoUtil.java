/*
 * Loads images into SimpleDraweeView widgets through Fresco. Every URL passes through toUri, which
 * completes it with StringUtil.handleImageUrl and turns empty input into a null Uri.
 * loadOriginalRatioImage resizes the view once the final image is known. getFrescoCacheBitmap
 * fetches a decoded image from the pipeline and hands a private copy to a callback.
 */
package com.sylelio.doukou.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.File;

/**
 * Fresco图片加载
 */
public class FrescoUtil {

    public interface BitmapCallback {
        //在图片管线的后台线程回调，失败时为null
        void onBitmap(Bitmap bitmap);
    }

    private static Uri toUri(String url) {
        // Null or empty input gives null rather than a parsed empty Uri.
        return TextUtils.isEmpty(url) ? null : Uri.parse(StringUtil.handleImageUrl(url));
    }

    public static void loadHead(String url, SimpleDraweeView view) {
        view.setImageURI(toUri(url));
    }

    public static void loadImage(String url, SimpleDraweeView view) {
        view.setImageURI(toUri(url));
    }

    //按图片原始宽高比显示（宽度铺满）
    public static void loadOriginalRatioImage(String url, SimpleDraweeView view) {
        // Passing the old controller lets Fresco reuse it instead of building a new one each time.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(toUri(url))
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo info, Animatable animatable) {
                        // Skips images whose size is unknown or zero, which would otherwise cause
                        // a division by zero below.
                        if (info == null || info.getWidth() == 0 || info.getHeight() == 0) {
                            return;
                        }
                        ViewGroup.LayoutParams lp = view.getLayoutParams();
                        if (lp != null) {
                            // The height is switched to wrap_content so that setAspectRatio, which
                            // derives height from width, decides it. A 1200×600 image in a
                            // 360-pixel-wide view ends up 180 pixels tall.
                            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.setLayoutParams(lp);
                        }
                        view.setAspectRatio((float) info.getWidth() / info.getHeight());
                    }
                })
                .build());
    }

    public static void loadLocalImage(String path, SimpleDraweeView view) {
        view.setImageURI(TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path)));
    }

    public static void loadResPic(SimpleDraweeView view, @DrawableRes int resId) {
        view.setImageURI(new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
    }

    //从Fresco缓存（或网络）取解码后的Bitmap，回调中的Bitmap为拷贝，可自行保存或模糊处理
    public static void getFrescoCacheBitmap(BitmapCallback callback, String url, Context context) {
        ImageRequest request = ImageRequest.fromUri(toUri(url));
        // fromUri returns null for a null Uri, so a missing URL answers the callback at once, on
        // the calling thread.
        if (request == null) {
            callback.onBitmap(null);
            return;
        }
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // CallerThreadExecutor runs the subscriber on whichever pipeline thread delivers the
        // result, so the callback must not touch views directly.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // The pipeline's bitmap is valid only during this call, so it is copied. The copy
                // itself may be null.
                callback.onBitmap(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false));
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                callback.onBitmap(null);
            }
        }, CallerThreadExecutor.getInstance());
    }
}
