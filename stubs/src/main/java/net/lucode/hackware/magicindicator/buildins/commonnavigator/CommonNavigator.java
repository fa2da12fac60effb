// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator), not served by Maven Central.
// A row of the adapter's title views (equal widths in adjust mode, else horizontally scrollable) with its indicator over it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode, mAttached;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<PositionData> mPositions = new ArrayList<>();
    private int mSelected, mScrollPosition, mCount;
    private float mScrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * The library's adapter can tell its navigator about data changes through an observer, but
     * this stub adapter has no such hook, so after the data changes call notifyDataSetChanged on
     * the navigator yourself.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) notifyDataSetChanged();
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    // Titles between the two pages of a scroll are always set to their left state, so there is nothing to switch.
    public void setSkimOver(boolean skimOver) {
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        mPositions.clear();
        mTitleContainer = null;
        mIndicator = null;
        mScrollView = null;
        mCount = mAdapter == null ? 0 : mAdapter.getCount();
        if (mCount == 0) return;
        FrameLayout content = new FrameLayout(getContext());
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleContainer = new LinearLayout(getContext());
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < mCount; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
        }
        mIndicator = mAdapter.getIndicator(getContext());
        if (mIndicator instanceof View) content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSelected = Math.min(mSelected, mCount - 1);
        onPageSelected(mSelected);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null || mTitleContainer.getChildCount() == 0) return;
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData d = new PositionData();
            d.mLeft = v.getLeft();
            d.mTop = v.getTop();
            d.mRight = v.getRight();
            d.mBottom = v.getBottom();
            mPositions.add(d);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            mIndicator.onPageScrolled(mScrollPosition, mScrollOffset, 0);
        }
        scrollToSelected();
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) mTitleContainer.getChildAt(index);
    }

    private void scrollToSelected() {
        if (mScrollView == null || mSelected >= mPositions.size()) return;
        mScrollView.smoothScrollTo(mPositions.get(mSelected).horizontalCenter() - mScrollView.getWidth() / 2, 0);
    }

    /**
     * Unlike the library, which by default scrolls the title row along with a drag, this stub
     * moves the scroll view only when a page is selected or on layout.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCount == 0) return;
        boolean leftToRight = position + positionOffset >= mScrollPosition + mScrollOffset;
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        for (int i = 0; i < mCount; i++) {
            if (i == position) title(i).onLeave(i, mCount, positionOffset, leftToRight);
            else if (i == position + 1) title(i).onEnter(i, mCount, positionOffset, leftToRight);
            else title(i).onLeave(i, mCount, 1f, leftToRight);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (mCount == 0 || position >= mCount) return;
        mSelected = position;
        mScrollPosition = position;
        mScrollOffset = 0;
        for (int i = 0; i < mCount; i++) {
            if (i == position) {
                title(i).onEnter(i, mCount, 1f, true);
                title(i).onSelected(i, mCount);
            } else {
                title(i).onLeave(i, mCount, 1f, true);
                title(i).onDeselected(i, mCount);
            }
        }
        if (mIndicator != null) mIndicator.onPageSelected(position);
        scrollToSelected();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) mIndicator.onPageScrollStateChanged(state);
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }
}
