/*
 * Shows a paged two-column grid of goods and fetches pages from one of three endpoints, chosen by
 * the "type" intent extra, with 20 items per page. pageNum and total hold the paging state:
 * refresh resets them, load-more advances pageNum while it is below total, and setData and
 * loadError step pageNum back when a later page comes back empty or fails. The union, sales and
 * price tabs set orderField and orderType, update their colors and arrow icons, and then reload
 * from page 1. The adapter and grid are built lazily on the first fetch, which initView triggers
 * before any gesture can reach the load-more listener.
 */
package com.sylelio.doukou.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.GoodsList;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.GoodsListAdapter;
import com.sylelio.doukou.ui.adapter.GridSpacingItemDecoration;
import com.sylelio.doukou.util.DimensionUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 商品列表
 */
public class GoodsListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.tv_union)
    TextView mTvUnion;
    @BindView(R.id.tv_sales)
    TextView mTvSales;
    @BindView(R.id.tv_prices)
    TextView mTvPrices;
    @BindView(R.id.rcv_list)
    RecyclerView mRcvList;
    @BindView(R.id.srl_list)
    SmartRefreshLayout mSrlList;

    /**
     * Each flag keeps its tab's last direction across taps and starts false, so the first tap on
     * sales flips saleUp to true and requests "asc".
     */
    private boolean saleUp, priceUp;
    /**
     * One-based number of the page being requested or last shown.
     */
    private int pageNum = 1;
    /**
     * Total page count from the last response; it stays 0 until the first reply, and while it is 0
     * load-more reports no more data.
     */
    private int total = 0;

    private GoodsListAdapter mAdapter;
    private String type;//列表分类 category = 商品分类 group = 商品分组 module = 所有商品
    private String groupId;//商品分组ID

    private String orderField;//排序字段。默认空，可选值：sale（销量），price（价格）
    private String orderType;//asc：升序 desc：降序

    /**
     * Matched against the "type" extra in getDataList; any other value, or null, sends no request
     * at all.
     */
    public static final String MODULE = "module";
    public static final String GROUP = "group";
    public static final String CATEGORY = "category";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        // Binding happens after setContentView because the lookups need the inflated layout.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("title"));
        groupId = getIntent().getStringExtra("groupId");
        // groupId and type are read before initView, because initView starts the first request,
        // which uses both.
        type = getIntent().getStringExtra("type");
        initView();
    }


    private void initView() {
        // setBounds is needed because setCompoundDrawables draws a drawable only with the bounds
        // it has been given; pink icons mark the active tab and gray ones the inactive tabs.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_pink);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        Drawable drawableDown = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_down_pink);
        drawableDown.setBounds(0, 0, drawableDown.getMinimumWidth(), drawableDown.getMinimumHeight());

        Drawable gray = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle);
        gray.setBounds(0, 0, gray.getMinimumWidth(), gray.getMinimumHeight());

        Drawable grayDown = ContextCompat.getDrawable(mContext, R.drawable.icon_triangle_down);
        grayDown.setBounds(0, 0, grayDown.getMinimumWidth(), grayDown.getMinimumHeight());


        ImmersionBar.with(this)
                .statusBarColor(R.color.cf0)
                .statusBarDarkFont(true)
                .init();
        mBaseBinding.commonTitle.flTitlebar.setBackgroundColor(ContextCompat.getColor(this, R.color.cf0));

        // A pull-to-refresh starts again from page 1 and forgets the old page count.
        mSrlList.setOnRefreshListener(refreshLayout -> {
            total = 0;
            pageNum = 1;
            getDataList();
        });
        mSrlList.setOnLoadMoreListener(refreshLayout -> {
            // For example, with total 3 and pageNum 2 this loads page 3; at pageNum 3 it stops and
            // marks the list as ending.
            if (pageNum < total) {
                pageNum += 1;
                getDataList();
            } else {
                // Zero delay, success, with no more data, so the footer stops asking for more
                // pages.
                mSrlList.finishLoadMore(0, true, true);
                mAdapter.setNoMore(true);
            }
        });

        getDataList();

        // The union tab clears both sort parameters; the inactive tabs keep gray arrows that point
        // in their last chosen direction.
        mTvUnion.setOnClickListener(v -> {
            mTvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mTvSales.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mTvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mTvSales.setCompoundDrawables(null, null, saleUp ? gray : grayDown, null);
            mTvPrices.setCompoundDrawables(null, null, priceUp ? gray : grayDown, null);
            // Empty strings, not null, go to the request as the order parameters.
            orderField = "";
            orderType = "";
            onRefresh();
        });


        mTvSales.setOnClickListener(v -> {
            saleUp = !saleUp;
            mTvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mTvSales.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mTvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            // The active arrow is pink and points the new way: down for descending, up for
            // ascending.
            mTvSales.setCompoundDrawables(null, null, !saleUp ? drawableDown : drawable, null);
            mTvPrices.setCompoundDrawables(null, null, priceUp ? gray : grayDown, null);
            orderField = "sale";
            orderType = saleUp ? "asc" : "desc";
            onRefresh();
        });

        mTvPrices.setOnClickListener(v -> {
            // A second tap on price reverses the order: false becomes true and requests "asc",
            // then true becomes false and requests "desc".
            priceUp = !priceUp;
            mTvUnion.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mTvSales.setTextColor(ContextCompat.getColor(mContext, R.color.c66));
            mTvPrices.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            mTvSales.setCompoundDrawables(null, null, saleUp ? gray : grayDown, null);
            mTvPrices.setCompoundDrawables(null, null, !priceUp ? drawableDown : drawable, null);
            orderField = "price";
            orderType = priceUp ? "asc" : "desc";
            onRefresh();
        });

    }

    /**
     * Ends whichever indicator matches the current page, then stores the server's page count for
     * the next load-more check.
     */
    public void setData(GoodsList goodsList) {
        if (pageNum == 1) {
            mSrlList.finishRefresh();
        } else {
            mSrlList.finishLoadMore();
        }
        total = goodsList.getTotalPage();
        List<GoodsList.ListBean> list = goodsList.getList();
        // Page 1 replaces the adapter's list and later pages append to it; an empty first page
        // leaves the items already shown in place.
        if (null != list && list.size() > 0) {
            if (pageNum == 1) {
                mAdapter.setList(list);
            } else {
                mAdapter.addList(list);
            }
        } else {
            // An empty later page steps pageNum back, so that the next load-more asks for the same
            // page again; for example, an empty page 4 leaves pageNum at 3.
            if (pageNum > 1) {
                pageNum -= 1;
            }
        }
    }

    /**
     * Called on a failed request or a null body; false marks the indicator as failed, and pageNum
     * is stepped back so the failed page is asked for again.
     */
    public void loadError() {
        if (pageNum == 1) {
            mSrlList.finishRefresh(false);
        } else {
            mSrlList.finishLoadMore(false);
        }
        if (pageNum > 1) {
            pageNum -= 1;
        }
    }

    @Override
    protected void onRefresh() {
        total = 0;
        pageNum = 1;
        getDataList();
    }

    private void getDataList() {
        // Built only on the first call, so later refreshes reuse the same adapter, layout manager
        // and decoration and do not stack decorations.
        if (mAdapter == null) {
            mAdapter = new GoodsListAdapter(this);
            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The adapter's bottom view spans both columns, and every goods item takes
                    // one.
                    return mAdapter.isBottomView(position) ? 2 : 1;
                }
            });
            mRcvList.setLayoutManager(layoutManager);
            mRcvList.setAdapter(mAdapter);
            // Spacing of 15 dp, converted to pixels, for a grid of 2 columns.
            mRcvList.addItemDecoration(
                    new GridSpacingItemDecoration(
                            2,
                            DimensionUtil.dp2pxInt(15.0F),
                            true)
            );
            // Tells RecyclerView that its own size does not change with the adapter's content.
            mRcvList.setHasFixedSize(true);
        }

        // Each branch sends the same page, page size, group id and sort parameters; the network
        // call runs on the io scheduler, and the result comes back on the main thread because
        // setData touches views.
        if (CATEGORY.equals(type)) {
            RetrofitHelper.getApi()
                    .mallCategory(pageNum, 20, groupId, orderField, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GoodsList>(this) {
                        @Override
                        public void onSuccess(GoodsList data) {
                            // A null body is treated as a failure, so the paging state and
                            // indicators are rolled back.
                            if (data != null) {
                                setData(data);
                            } else {
                                loadError();
                            }
                        }

                        @Override
                        public void onFailure(int errcode, String errmsg) {
                            // BaseObserver's own failure handling runs first, then the paging
                            // state is rolled back.
                            super.onFailure(errcode, errmsg);
                            loadError();
                        }
                    });
        } else if (GROUP.equals(type)) {
            // Same handling as the category branch, but against the group endpoint.
            RetrofitHelper.getApi().mallGroup(pageNum, 20, groupId, orderField, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GoodsList>(this) {
                        @Override
                        public void onSuccess(GoodsList data) {
                            if (data != null) {
                                setData(data);
                            } else {
                                loadError();
                            }
                        }

                        @Override
                        public void onFailure(int errcode, String errmsg) {
                            super.onFailure(errcode, errmsg);
                            loadError();
                        }
                    });
        } else if (MODULE.equals(type)) {
            // Same handling as the category branch, but against the module endpoint.
            RetrofitHelper.getApi().mallModule(pageNum, 20, groupId, orderField, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<GoodsList>(this) {
                        @Override
                        public void onSuccess(GoodsList data) {
                            if (data != null) {
                                setData(data);
                            } else {
                                loadError();
                            }
                        }

                        @Override
                        public void onFailure(int errcode, String errmsg) {
                            super.onFailure(errcode, errmsg);
                            loadError();
                        }
                    });
        }

    }

}
