/*
 * Converts between dp, sp and pixels using system display metrics, and reads system bar sizes and
 * a view's window position. The conversions use Resources.getSystem(), while the bar heights use
 * the application's resources looked up by name.
 */
package com.sylelio.doukou.util;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.sylelio.doukou.DoukouApplication;

public class DimensionUtil {
    /**
     * System resources carry the device display metrics, so these conversions need no Context.
     */
    private static final Resources sResource = Resources.getSystem();

    //dp转px
    public static float dp2px(final float dp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,sResource.getDisplayMetrics());
    }
    //px转dp
    public static int px2dp(final float dp){
       // The argument is a pixel value; adding 0.5 rounds to the nearest dp, e.g. 100px at density
       // 3 gives 33.8 and then 33.
       return (int)(dp / sResource.getDisplayMetrics().density+0.5f);
    }



    public static int dp2pxInt(final float dp){
        // The cast truncates, e.g. 15dp at density 1.5 gives 22.5 and then 22 px.
        return (int)dp2px(dp);
    }

    public static float sp2px(final float sp){
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,sResource.getDisplayMetrics());
    }


    public static int sp2pxInt(final float sp){
        return (int)sp2px(sp);
    }

    public static int getNavigationBarHeight() {
        final Resources resources = DoukouApplication.getInstance().getResources();
        final int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        // A zero id means the platform has no such dimen, so the height stays 0.
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = DoukouApplication.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // getDimensionPixelOffset truncates the scaled size, while getNavigationBarHeight uses
            // getDimensionPixelSize, which rounds.
            result = DoukouApplication.getInstance().getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }
    /**
     * 获取View在整个Window的位置
     */
    public static int[] getLocation(View view) {
        int[] location = new int[2];
        // Element 0 receives x and element 1 receives y, measured from the window's top-left
        // corner.
        view.getLocationInWindow(location);
        return location;
    }
}
