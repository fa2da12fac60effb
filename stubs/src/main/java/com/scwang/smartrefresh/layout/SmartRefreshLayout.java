// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), not served by Maven Central.
// Wraps one content child: a pull-down past a threshold (or autoRefresh) refreshes; reaching the bottom of a
// RecyclerView child (or autoLoadMore) loads more, unless finishLoadMore(.., .., true) marked no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing, mLoading, mNoMoreData, mDragging;
    private final ProgressBar mHeader, mFooter;
    private View mContent;
    private float mDownY;
    private final int mSlop, mThreshold;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
        mHeader = new ProgressBar(context);
        mFooter = new ProgressBar(context);
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(mFooter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Load-more on scroll is wired only for a RecyclerView child, whereas SmartRefreshLayout
        // also detects the bottom of other scrollable content.
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) return false;
        mRefreshing = true;
        mNoMoreData = false;
        mHeader.setVisibility(VISIBLE);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mNoMoreData || mLoadMoreListener == null) return false;
        mLoading = true;
        mFooter.setVisibility(VISIBLE);
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, mNoMoreData);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        Runnable end = () -> {
            mLoading = false;
            mNoMoreData = noMoreData;
            mFooter.setVisibility(GONE);
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    private boolean startDrag(MotionEvent ev) {
        if (!mDragging && !mRefreshing && !mLoading && mContent != null && ev.getY() - mDownY > mSlop
                && !mContent.canScrollVertically(-1)) {
            mDragging = true;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev);
    }

    /**
     * Only a pull-down is handled, whereas SmartRefreshLayout also lets a pull-up at the bottom
     * start a load-more.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev)) mContent.setTranslationY(Math.min(2 * mThreshold, (ev.getY() - mDownY) / 2));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                boolean refresh = mContent.getTranslationY() >= mThreshold && ev.getActionMasked() == MotionEvent.ACTION_UP;
                mContent.setTranslationY(0);
                mDragging = false;
                if (refresh) autoRefresh();
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
