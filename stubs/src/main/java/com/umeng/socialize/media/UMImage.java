// Stand-in for Umeng's share image (com.umeng.socialize.media.UMImage), not served by Maven Central.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, int resId) {
    }
}
