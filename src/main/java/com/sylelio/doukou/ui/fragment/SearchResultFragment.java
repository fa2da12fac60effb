/*
 * Shows paged search results for one query in a two-column grid, as products when type is 1 and as
 * courses for any other type. onCreate reads type and query from the arguments; getDataList sends
 * pageNum, pageSize, curContent and curSortType to the matching presenter call, which answers
 * through setProductData, setCourseData or loadError. Refresh, sort taps and searchCurContent
 * reset pageNum to 1 and load-more increments it, and the handlers use pageNum to choose between
 * replacing and appending the list. Only the adapter for the current type is created, so every
 * path branches on type before touching one.
 */
package com.sylelio.doukou.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentSearchResultBinding;
import com.sylelio.doukou.mvp.contract.SearchResultContract;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.mvp.model.GoodsList;
import com.sylelio.doukou.mvp.presenter.SearchResultPresenter;
import com.sylelio.doukou.ui.adapter.CourseListAdapter;
import com.sylelio.doukou.ui.adapter.GoodsListAdapter;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.LogUtil;

import java.util.List;

public class SearchResultFragment extends BaseMvpFragment<FragmentSearchResultBinding, SearchResultPresenter> implements SearchResultContract.View {
    /**
     * Flipped on each price-sort tap; chooses sort type 3 or 4 and which arrow icon is shown.
     */
    private boolean priceUp;
    private boolean saleUp;
    private int type;
    private String curContent;
    /**
     * Starts at 0; the sort taps set 0, 2, or 3/4 for price.
     */
    private int curSortType;
    /**
     * 1-based page number; result handlers treat 1 as a fresh list and anything higher as an
     * append.
     */
    private int pageNum = 1;
    /**
     * Sent with each request; a response shorter than this is taken as the last page.
     */
    private int pageSize = 20;
    private GoodsListAdapter goodsAdapter;
    private CourseListAdapter courseAdapter;

    public static SearchResultFragment newInstance(int type, String content) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("content", content);
        SearchResultFragment fragment = new SearchResultFragment();
        LogUtil.e("fragment", "fragment:" + type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Arguments are read before delegating to super.onCreate; this requires the fragment to
        // have been created by newInstance, since getArguments is dereferenced directly.
        type = getArguments().getInt("type");
        curContent = getArguments().getString("content");
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts a new query from page 1; finishLoadMore(0, true, false) clears any "no more data"
     * state left from the previous query so load-more works again.
     */
    public void searchCurContent(String content) {
        mBindingView.srlList.finishLoadMore(0, true, false);
        curContent = content;
        pageNum = 1;
        getDataList();
        if (type == 1) {
            goodsAdapter.setNoMore(false);
        } else {
            courseAdapter.setNoMore(false);
        }
    }

    @Override
    protected void initView() {
        hideTitle();
        if (type == 1) {
            goodsAdapter = new GoodsListAdapter(getActivity());
            mBindingView.rcvList.setAdapter(goodsAdapter);
        } else {
            courseAdapter = new CourseListAdapter(getActivity());
            mBindingView.rcvList.setAdapter(courseAdapter);
        }

        mBindingView.rcvList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15), true));
        mBindingView.rcvList.setHasFixedSize(true);

        // The pink pair marks the active price direction and the plain pair an inactive one;
        // bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds, unlike the WithIntrinsicBounds variant.
        Drawable dup = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_pink);
        dup.setBounds(0, 0, dup.getMinimumWidth(), dup.getMinimumHeight());
        Drawable ddown = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_down_pink);
        ddown.setBounds(0, 0, ddown.getMinimumWidth(), ddown.getMinimumHeight());
        Drawable up = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle);
        up.setBounds(0, 0, up.getMinimumWidth(), up.getMinimumHeight());
        Drawable down = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_down);
        down.setBounds(0, 0, down.getMinimumWidth(), down.getMinimumHeight());

        ImmersionBar.with(this)
                .statusBarColor(R.color.cf0)
                .statusBarDarkFont(true)
                .init();
        // Title bar is tinted with the same cf0 colour as the status bar.
        mBaseBinding.commonTitle.flTitlebar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.cf0));
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // The adapter's bottom view spans both columns so the footer fills a full row; every other
        // position takes one column.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (type == 1) {
                    return goodsAdapter.isBottomView(position) ? 2 : 1;
                }
                return courseAdapter.isBottomView(position) ? 2 : 1;
            }
        });
        mBindingView.rcvList.setLayoutManager(gridLayoutManager);

        // Pull-to-refresh clears the no-more flag first, then restarts from page 1.
        mBindingView.srlList.setOnRefreshListener(refreshLayout -> {
            if (type == 1) {
                goodsAdapter.setNoMore(false);
            } else {
                courseAdapter.setNoMore(false);
            }
            pageNum = 1;
            getDataList();
        });
        // The page is advanced before the request; loadError steps it back if that page fails.
        mBindingView.srlList.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            getDataList();
        });

        getDataList();

        //点击普通排序
        mBindingView.tvUnion.setOnClickListener(v -> {
            mBindingView.tvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mBindingView.tvSales.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.c66));

            // Leaving price sort shows the plain arrow in the last chosen direction; priceUp is
            // kept so the next price tap flips from it.
            mBindingView.tvPrices.setCompoundDrawables(null, null, priceUp ? up : down, null);

            curSortType = 0;
            onRefresh();
        });

        //点击销量排序
        mBindingView.tvSales.setOnClickListener(v -> {
            saleUp = !saleUp;
            mBindingView.tvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvSales.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mBindingView.tvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.c66));

            mBindingView.tvPrices.setCompoundDrawables(null, null, priceUp ? up : down, null);
            curSortType = 2;
            onRefresh();
        });

        //点击价格排序
        mBindingView.tvPrices.setOnClickListener(v -> {
            // The first tap sets priceUp to true, giving sort type 3 and the pink up arrow; the
            // second gives 4 and the pink down arrow.
            priceUp = !priceUp;
            mBindingView.tvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvSales.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));

            mBindingView.tvPrices.setCompoundDrawables(null, null, priceUp ? dup : ddown, null);
            curSortType = priceUp ? 3 : 4;
            onRefresh();
        });
    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {
        // Used by the sort tabs: reloads page 1 with the current query and sort type.
        pageNum = 1;
        getDataList();
    }

    @Override
    public void setCourseData(List<CourseListBean.ListBean> list) {
        // pageNum still holds the page that was requested, so page 1 ends the refresh and replaces
        // the list, while later pages append.
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh();
            courseAdapter.setList(list);
        } else {
            courseAdapter.addList(list);
            // A full page ends load-more normally and leaves further loading enabled.
            if (list.size() >= pageSize) {
                mBindingView.srlList.finishLoadMore();
            }
        }
        // A short page, including an empty one, marks the end: with pageSize 20, a page of 12
        // items sets no-more and finishLoadMore(0, true, true) disables further load-more.
        if (list.size() < pageSize) {
            courseAdapter.setNoMore(true);
            mBindingView.srlList.finishLoadMore(0, true, true);
        }
        checkItemCount(courseAdapter.getItemCount());
    }

    @Override
    public void setProductData(List<GoodsList.ListBean> list) {
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh();
            goodsAdapter.setList(list);
        } else {
            goodsAdapter.addList(list);
            if (list.size() >= pageSize) {
                mBindingView.srlList.finishLoadMore();
            }
        }
        if (list.size() < pageSize) {
            goodsAdapter.setNoMore(true);
            mBindingView.srlList.finishLoadMore(0, true, true);
        }
        checkItemCount(goodsAdapter.getItemCount());
    }

    private void checkItemCount(int itemCount) {
        // Any item shows the list; zero items hide it and show the empty placeholder instead.
        if (itemCount > 0) {
            mBindingView.srlList.setVisibility(View.VISIBLE);
            mBindingView.includeEmpty.emptyView.setVisibility(View.GONE);
        } else {
            mBindingView.srlList.setVisibility(View.GONE);
            mBindingView.includeEmpty.emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadError() {
        mBindingView.srlList.finishRefresh();
        // A failed first page ends the refresh as unsuccessful; a failed later page ends load-more
        // with no more data.
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh(false);
        } else {
            mBindingView.srlList.finishLoadMore(0, true, true);
        }
        if (type == 1) {
            if (pageNum == 1) {
                // A failed first page clears the list so results from an earlier query or sort do
                // not stay on screen.
                goodsAdapter.setList(null);
            }
            checkItemCount(goodsAdapter.getItemCount());
            goodsAdapter.setNoMore(true);
        } else {
            if (pageNum == 1) {
                courseAdapter.setList(null);
            }
            checkItemCount(courseAdapter.getItemCount());
            courseAdapter.setNoMore(true);
        }
        // Stepping back after a failed later page makes the next load-more request the same page:
        // a failure on page 3 leaves pageNum at 2, and load-more asks for 3 again.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Routes the request by type, always with the current page, query and sort type.
     */
    private void getDataList() {
        if (type == 1) {
            mPresenter.loadProductList(pageNum, pageSize, curContent, curSortType);
        } else {
            mPresenter.loadCourseList(pageNum, pageSize, curContent, curSortType);
        }
    }
}
