/*
 * A LinearLayout that takes every touch gesture for itself, so a tap anywhere on it runs its own
 * click handling instead of reaching a child.
 */
package com.sylelio.doukou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * 底部导航项：整块响应点击（子View不单独接收触摸），选中状态由LinearLayout分发给子View
 */
public class MyLinear extends LinearLayout {

    public MyLinear(Context context) {
        super(context);
    }

    public MyLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true for every event, ACTION_DOWN included, sends the whole gesture to this
        // layout's onTouchEvent; clickable children never receive it.
        return true;
    }
}
