/*
 * A do-nothing OnPageChangeListener for the banner library, so a caller can subclass it and
 * override only the callbacks it cares about.
 */
package com.sylelio.doukou.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

/**
 * 轮播翻页监听空实现，按需覆写
 */
public class OnPageChangeListenerImpl implements OnPageChangeListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    }

    @Override
    public void onPageSelected(int index) {
    }
}
