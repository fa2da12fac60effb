// Stand-in for AppUpdate 3.x's ScreenUtil (com.azhon.appupdate.utils), not served by Maven Central.
package com.azhon.appupdate.utils;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
