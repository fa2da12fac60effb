/*
 * Shows one group's goods as a paged two-column grid, fetched through GoodsListPresenter and
 * sortable by default order, sales or price. Pull-to-refresh, the sort buttons and onRefresh all
 * reset pageNum to 1 and call getDataList. Load-more advances pageNum only while it is below the
 * page count last reported. The reply comes back through setData or loadError, which read pageNum
 * to decide whether to finish a refresh or a load-more, replace or append rows, and undo an
 * advance that produced nothing.
 */
package com.sylelio.doukou.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseMvpFragment;
import com.sylelio.doukou.databinding.FragmentGoodsListBinding;
import com.sylelio.doukou.mvp.contract.GoodsListContract;
import com.sylelio.doukou.mvp.model.GoodsList;
import com.sylelio.doukou.mvp.presenter.GoodsListPresenter;
import com.sylelio.doukou.ui.adapter.GoodsListAdapter;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.LogUtil;

import java.util.List;

public class GoodsListFragment extends BaseMvpFragment<FragmentGoodsListBinding, GoodsListPresenter> implements GoodsListContract.View {
    /**
     * Built by the first getDataList call and nulled in onDestroyView, so a recreated view gets a
     * fresh adapter, layout manager and spacing decoration.
     */
    private GoodsListAdapter mAdapter;
    /**
     * 1-based page of the request in flight; setData and loadError compare it with 1 to tell a
     * refresh reply from a load-more reply.
     */
    private int pageNum = 1;
    private int total = 0;

    private String groupId;
    private String orderField;
    private String orderType;
    /**
     * False until the first price click, which makes it true and sorts ascending.
     */
    private boolean priceUp;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * The group id travels in the arguments bundle, so it survives fragment recreation; onCreate
     * reads it back.
     */
    public static GoodsListFragment newInstance(String groupId) {
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        GoodsListFragment fragment = new GoodsListFragment();
        LogUtil.e("fragment", "fragment:" + groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Requires creation through newInstance, since getArguments() is null otherwise; empty
        // sort strings match the default tab.
        groupId = getArguments().getString("groupId");
        orderField = "";
        orderType = "";
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mAdapter = null;
    }

    @Override
    protected void initView() {
        // setCompoundDrawables draws with the bounds a drawable already has, so each arrow gets
        // its minimum-size bounds here once and is reused by all three click handlers.
        Drawable priceUpPink = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_pink);
        priceUpPink.setBounds(0, 0, priceUpPink.getMinimumWidth(), priceUpPink.getMinimumHeight());
        Drawable priceDownPink = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_down_pink);
        priceDownPink.setBounds(0, 0, priceDownPink.getMinimumWidth(), priceDownPink.getMinimumHeight());
        Drawable priceUpGray = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle);
        priceUpGray.setBounds(0, 0, priceUpGray.getMinimumWidth(), priceUpGray.getMinimumHeight());
        Drawable priceDownGray = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_down);
        priceDownGray.setBounds(0, 0, priceDownGray.getMinimumWidth(), priceDownGray.getMinimumHeight());

        hideTitle();
        mBindingView.srlList.setOnRefreshListener(refreshLayout -> {
            total = 0;
            pageNum = 1;
            getDataList();
        });
        mBindingView.srlList.setOnLoadMoreListener(refreshLayout -> {
            // With total 3, pageNum 2 advances to 3 and fetches; at pageNum 3 loading ends with
            // the no-more flag and the adapter is told there is nothing more.
            if (pageNum < total) {
                pageNum++;
                getDataList();
            } else {
                mBindingView.srlList.finishLoadMore(0, true, true);
                mAdapter.setNoMore(true);
            }
        });
        getDataList();
        mBindingView.tvUnion.setOnClickListener(v -> {
            mBindingView.tvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mBindingView.tvSales.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            // The price arrow turns gray but keeps its last direction, so a later price click
            // flips from where it was.
            mBindingView.tvPrices.setCompoundDrawables(null, null, !priceUp ? priceDownGray : priceUpGray, null);
            orderField = "";
            orderType = "";
            onRefresh();
        });

        mBindingView.tvSales.setOnClickListener(v -> {
            mBindingView.tvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvSales.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mBindingView.tvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvPrices.setCompoundDrawables(null, null, !priceUp ? priceDownGray : priceUpGray, null);
            orderField = "sale";
            orderType = "desc";
            onRefresh();
        });
        mBindingView.tvPrices.setOnClickListener(v -> {
            // Toggled before the request is built: the first click gives "price"/"asc" with the
            // pink up arrow, the next "price"/"desc" with the pink down arrow.
            priceUp = !priceUp;
            mBindingView.tvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvSales.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mBindingView.tvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mBindingView.tvPrices.setCompoundDrawables(null, null, !priceUp ? priceDownPink : priceUpPink, null);
            orderField = "price";
            orderType = priceUp ? "asc" : "desc";
            onRefresh();
        });

    }

    @Override
    protected void initPresenter() {
        mPresenter.setView(this);
    }

    @Override
    protected void onRefresh() {
        total = 0;
        pageNum = 1;
        getDataList();
    }

    @Override
    public void setData(GoodsList bean) {
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh();
        } else {
            mBindingView.srlList.finishLoadMore();
        }
        // Taken before the list check, so an empty page still updates the page count.
        total = bean.getTotalPage();
        List<GoodsList.ListBean> list = bean.getList();
        if (null != list && list.size() > 0) {
            if (pageNum == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addList(list);
            }
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void loadError() {
        if (pageNum == 1) {
            mBindingView.srlList.finishRefresh(false);
        } else {
            mBindingView.srlList.finishLoadMore(false);
        }
        // Undoes the advance made by the load-more listener; a failed refresh leaves pageNum at 1.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    private void getDataList() {
        // One-time setup guarded by the null adapter; running it again would stack another item
        // decoration on the RecyclerView.
        if (mAdapter == null) {
            mAdapter = new GoodsListAdapter(getActivity());
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter's bottom view spans both columns to fill a whole row; every
                    // other item takes one column.
                    return mAdapter.isBottomView(position) ? 2 : 1;
                }
            });
            mBindingView.rcvList.setLayoutManager(manager);
            mBindingView.rcvList.setAdapter(mAdapter);
            mBindingView.rcvList.addItemDecoration(new GridSpacingItemDecoration(2, DimensionUtil.dp2pxInt(15), true));
            mBindingView.rcvList.setHasFixedSize(true);
        }
        // Asks for 20 items per page with the current group and sort fields.
        mPresenter.getDetail(pageNum, 20, groupId, orderField, orderType);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_goods_list;
    }
}
