// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar), not served by Maven Central:
// hands each call on to the served ImmersionBar 3.x (com.gyf.immersionbar.ImmersionBar).
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;
    private final Fragment mFragment;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar, Fragment fragment) {
        mBar = bar;
        mFragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity), null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment), fragment);
    }

    public ImmersionBar statusBarColor(int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mBar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar transparentBar() {
        mBar.transparentBar();
        return this;
    }

    public void init() {
        mBar.init();
    }

    // 3.x releases an Activity's bar by itself when the Activity is destroyed; a Fragment's is released here.
    public void destroy() {
        if (mFragment != null) com.gyf.immersionbar.ImmersionBar.destroy(mFragment);
    }
}
