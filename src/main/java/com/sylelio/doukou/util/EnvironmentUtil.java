/*
 * Static helpers with no shared state. They cover opening detail screens, blending colors, showing
 * the soft keyboard, building the one-tap-login UI config and measuring the navigation bar. The
 * two detail launchers pass the id as an extra under the fixed keys "courseId" and "id".
 */
package com.sylelio.doukou.util;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.GoodsDetailActivity;

/**
 * 页面跳转、颜色、键盘、一键登录页配置等
 */
public class EnvironmentUtil {

    //一键登录页上自定义按钮的回调
    public interface OnClickListener {
        void onWechat();

        void onAlipay();

        void onClose();
    }

    //课程详情
    public static void gotoDetail(Context context, String courseId) {
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra("courseId", courseId));
    }

    //商品详情
    public static void gotoGoodsDetail(Context context, String productId) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("id", productId));
    }

    //按比例计算两个颜色之间的过渡色（含透明度）
    public static int getGradientColor(int startColor, int endColor, float fraction) {
        // ArgbEvaluator blends alpha, red, green and blue separately. A fraction of 0 returns
        // startColor, 1 returns endColor, and 0.5 gives the midpoint of each channel.
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }

    //一键登录授权页配置；当前的一键登录替身不显示授权页，配置为空，按钮回调不会触发
    public static ShanYanUIConfig getCJSConfig(Context context, OnClickListener listener) {
        return new ShanYanUIConfig.Builder().build();
    }

    public static void showKeyboard(View view) {
        // Focus is requested first because the input method is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    //底部虚拟导航栏高度（真实屏幕高度减去可用高度）
    public static int getVirtualBarHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        wm.getDefaultDisplay().getMetrics(usable);
        // This is the physical height minus the height available to apps. For example, 2340 real
        // and 2210 usable gives 130 pixels; the result is 0 when the two heights match.
        return real.heightPixels - usable.heightPixels;
    }
}
