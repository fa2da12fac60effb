// Stand-in for ConvenientBanner 2.x (com.bigkoo.convenientbanner.ConvenientBanner), not served by Maven Central.
// A horizontal paging RecyclerView (one page per item, filled by the creator's Holder) with a row of indicator dots;
// startTurning advances a page every 5 s and wraps around while canLoop is set and there is more than one page;
// stopTurning ends it.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    private static final long TURNING_TIME = 5000;
    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final LinearLayout mDots;
    private final Adapter mAdapter = new Adapter();
    private CBViewHolderCreator mCreator;
    private List<T> mDatas = new ArrayList<>();
    private int[] mIndicatorIds;
    private boolean mCanLoop = true, mTurning;
    private int mCurrent;
    private OnPageChangeListener mListener;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) return;
            if (mCanLoop && mDatas.size() > 1) {
                int next = (mCurrent + 1) % mDatas.size();
                mPager.scrollToPosition(next);
                select(next);
            }
            postDelayed(this, TURNING_TIME);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setAdapter(mAdapter);
        mSnapHelper.attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snap = mSnapHelper.findSnapView(mLayoutManager);
                    if (snap != null && mLayoutManager.getPosition(snap) != mCurrent) select(mLayoutManager.getPosition(snap));
                }
                if (mListener != null) mListener.onScrollStateChanged(rv, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                if (mListener != null) mListener.onScrolled(rv, dx, dy);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mDots, lp);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator creator, List<T> datas) {
        mCreator = creator;
        mDatas = datas == null ? new ArrayList<>() : datas;
        mCurrent = 0;
        notifyDataSetChanged();
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        mIndicatorIds = pageIndicatorIds;
        updateDots();
        return this;
    }

    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public ConvenientBanner<T> setOnPageChangeListener(OnPageChangeListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * The timer keeps running while the user touches the banner; the library pauses turning on
     * touch down and resumes it on release.
     */
    public ConvenientBanner<T> startTurning() {
        mTurning = true;
        removeCallbacks(mTurn);
        postDelayed(mTurn, TURNING_TIME);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mTurn);
    }

    public void notifyDataSetChanged() {
        if (mCurrent >= mDatas.size()) mCurrent = 0;
        mAdapter.notifyDataSetChanged();
        mPager.scrollToPosition(mCurrent);
        updateDots();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void select(int index) {
        mCurrent = index;
        updateDots();
        if (mListener != null) mListener.onPageSelected(index);
    }

    private void updateDots() {
        mDots.removeAllViews();
        if (mIndicatorIds == null) return;
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(4), 0, dp(4), 0);
            dot.setImageResource(mIndicatorIds[i == mCurrent ? 1 : 0]);
            mDots.addView(dot);
        }
    }

    /**
     * One item per page, so a swipe stops at the first and last page and only the timed turn wraps
     * around; the library, with canLoop set, lets manual swipes wrap around too.
     */
    private class Adapter extends RecyclerView.Adapter<Holder<T>> {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Holder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(mCreator.getLayoutId(), parent, false);
            itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            return mCreator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<T> holder, int position) {
            holder.updateUI(mDatas.get(position));
        }

        @Override
        public int getItemCount() {
            return mCreator == null ? 0 : mDatas.size();
        }
    }
}
