/*
 * A MagicIndicator pager title that keeps the parent's color transition and also scales between
 * 0.8 and 1.0. During a swipe, onEnter and onLeave scale linearly with the swipe fraction, while
 * onSelected and onDeselected snap to the end values.
 */
package com.sylelio.doukou.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 指示器标题：颜色渐变的同时，选中项放大、离开项缩小
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    private void applyScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from 0.8 to 1.0 as the title enters: at enterPercent 0.5 the scale is 0.8 + 0.2 ×
        // 0.5 = 0.9.
        applyScale(MIN_SCALE + (1 - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: at leavePercent 0.5 the scale is 1 − 0.2 × 0.5 = 0.9, and it reaches
        // 0.8 once fully left.
        applyScale(1 - (1 - MIN_SCALE) * leavePercent);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        applyScale(1);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        applyScale(MIN_SCALE);
    }
}
