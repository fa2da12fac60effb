/*
 * Shopping cart screen that loads the cart and keeps a running selection count and price total. It
 * switches between a checkout mode and a manage mode with move-to-favorites and delete. getData
 * rebuilds the adapter, whose change callback replaces cartList and calls setAmount; setAmount
 * recomputes the labels and, through getTotalSize, refills ids. moveCollection, deleteGoods and
 * payGoods all act on ids, so they see the selection as of the last setAmount call. Every
 * successful server change reloads the cart through getData.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.mvp.model.MultipleOperationJson;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.adapter.CartGoodsListAdapter;
import com.sylelio.doukou.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ShoppingCartActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.list)
    RecyclerView mList;
    @BindView(R.id.content_view)
    LinearLayout mContentView;
    @BindView(R.id.empty_img)
    ImageView mEmptyImg;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;
    @BindView(R.id.tv_move_collection)
    TextView mTvMoveCollection;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.tv_pay_total)
    TextView mTvPayTotal;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.img_select_all)
    ImageView mImgSelectAll;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;

    /**
     * false shows the total and checkout button, true shows the move and delete buttons; flipped
     * by the complete button.
     */
    private boolean manage;
    private CartGoodsListAdapter mAdapter;

    /**
     * Items of the first cart group as last reported by the adapter's change callback; emptied at
     * the start of every reload.
     */
    private List<OrderListBean.ListBean.ItemsBean> cartList = new ArrayList<>();
    /**
     * Ids of the selected items, rebuilt only inside getTotalSize and shared by the move, delete
     * and checkout actions.
     */
    private List<String> ids = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        hideTitle();
        ImmersionBar.with(this).statusBarColor(R.color.colorPrimary).statusBarDarkFont(false).init();
    }

    @OnClick({R.id.back, R.id.complete, R.id.tv_delete, R.id.tv_move_collection, R.id.tv_pay_total, R.id.ll_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complete:
                // Recalculating before the toggle refreshes ids and labels so both modes start
                // from the current selection.
                setAmount();
                manage = !manage;
                if (manage) {
                    mComplete.setText("完成");
                    mTvTotal.setVisibility(View.GONE);
                    mTvMoveCollection.setVisibility(View.VISIBLE);
                    mTvDelete.setVisibility(View.VISIBLE);
                    mTvPayTotal.setVisibility(View.GONE);
                } else {
                    mComplete.setText("管理");
                    mTvTotal.setVisibility(View.VISIBLE);
                    mTvMoveCollection.setVisibility(View.GONE);
                    mTvDelete.setVisibility(View.GONE);
                    mTvPayTotal.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_move_collection:
                moveCollection();
                break;
            case R.id.tv_delete:
                deleteGoods();
                break;
            case R.id.tv_pay_total:
                payGoods();
                break;
            case R.id.ll_select_all:
                // The icon state set by setAmount decides the direction: selected means deselect
                // all, unselected means select all.
                if (mAdapter != null) {
                    mAdapter.setChooseAll(!mImgSelectAll.isSelected());
                }
                break;
        }
    }

    @Override
    protected void onRefresh() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume re-reads the cart after any screen opened from here returns.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void getData() {
        RetrofitHelper.getApi().getCartList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderListBean>(this) {
                    @Override
                    public void onSuccess(OrderListBean orderListBean) {
                        // Clearing before setAmount resets ids, the count to 0 and the total to
                        // 0.00, and unselects select-all, which needs a non-empty list.
                        cartList.clear();
                        setAmount();
                        if (orderListBean != null && !StringUtil.isEmpty(orderListBean.getList())) {
                            // Only the items of the first group in the response are shown.
                            mAdapter = new CartGoodsListAdapter(ShoppingCartActivity.this, orderListBean.getList().get(0).getItems());
                            mAdapter.setOnChangeListener(new CartGoodsListAdapter.OnChangeListener() {
                                @Override
                                public void change(List<OrderListBean.ListBean.ItemsBean> list) {
                                    cartList = list;
                                    setAmount();
                                }

                                @Override
                                public void clear(List<OrderListBean.ListBean.ItemsBean> list) {
                                    List<String> idList = new ArrayList<>();
                                    for (OrderListBean.ListBean.ItemsBean bean : list) {
                                        idList.add(bean.getId());
                                    }
                                    deleteUnableGoods(idList);
                                }
                            });
                            mAdapter.notifyDataSetChanged();
                            mEmptyView.setVisibility(View.GONE);
                            mContentView.setVisibility(View.VISIBLE);
                            mList.setLayoutManager(new LinearLayoutManager(mContext));
                            mList.setAdapter(mAdapter);
                        } else {
                            // A null response or an empty group list shows the empty view, while
                            // mAdapter keeps whatever it held before.
                            mEmptyView.setVisibility(View.VISIBLE);
                            mContentView.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 修改商品数量
     *
     * @param id       商品ID
     * @param quantity 数量
     */
    public void modifyQuantity(String id, int quantity, OnSuccessListener listener) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("quantity", String.valueOf(quantity));
        RetrofitHelper.getApi().modifyQuantity(StringUtil.getRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The listener runs only when the request succeeds, and on the main
                        // thread.
                        listener.onSuccess();
                    }
                });
    }

    /**
     * 移入收藏
     */
    public void moveCollection() {
        // Returns without a request when nothing was selected at the last setAmount call.
        if (ids.size() == 0) {
            return;
        }
        String json = new Gson().toJson(new MultipleOperationJson(ids, "0"));
        RetrofitHelper.getApi().moveCollection(RequestBody.create(null, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        getData();
                    }
                });
    }

    /**
     * 删除选中商品
     */
    public void deleteGoods() {
        if (ids.size() == 0) {
            return;
        }
        // Same body shape as moveCollection, a MultipleOperationJson of the selected ids, but sent
        // to the cart delete endpoint.
        String json = new Gson().toJson(new MultipleOperationJson(ids, "0"));
        RetrofitHelper.getApi().cartDelete(RequestBody.create(null, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        getData();
                    }
                });
    }

    /**
     * 删除失效商品
     */
    public void deleteUnableGoods(List<String> idList) {
        String json = new Gson().toJson(new MultipleOperationJson(idList, "0"));
        RetrofitHelper.getApi().cartDelete(RequestBody.create(null, json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        getData();
                    }
                });
    }

    /**
     * 结算选中商品
     */
    public void payGoods() {
        if (ids.size() == 0) {
            return;
        }
        // The selection travels as a MultipleOperationJson extra next to the "cartPay" flag, so
        // that class must be Serializable or Parcelable for putExtra.
        startActivity(new Intent(mContext, ConfirmGoodsOrderActivity.class)
                .putExtra("cartPay", true)
                .putExtra("info", new MultipleOperationJson(ids, "0")));
    }

    private void setAmount() {
        int total = getTotalSize();
        mTvPayTotal.setText(String.format("结算(%d)", total));
        mTvTotal.setText(String.format("合计：￥%s", getTotalAmount()));
        // Select-all shows as selected only when every item is selected and the list is non-empty;
        // with 2 of 3 selected the button reads "结算(2)" and select-all stays unselected.
        mImgSelectAll.setSelected(total == cartList.size() && cartList.size() > 0);
    }

    private int getTotalSize() {
        // Clearing first keeps ids free of duplicates across repeated calls, so its size always
        // equals the returned count.
        ids.clear();
        int total = 0;
        for (OrderListBean.ListBean.ItemsBean bean : cartList) {
            if (bean.isSelected()) {
                total++;
                ids.add(bean.getId());
            }
        }
        return total;
    }

    private String getTotalAmount() {
        float total = 0;
        for (OrderListBean.ListBean.ItemsBean bean : cartList) {
            if (bean.isSelected()) {
                // Quantity times price for each selected item, summed as float; for example 2 ×
                // 9.5 plus 1 × 3 gives 22.0, shown as "22.00".
                total += bean.getProductQuantity() * bean.getProductPrice();
            }
        }
        // The "0.00" pattern always gives two decimals and at least one integer digit, so an empty
        // selection shows 0.00.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(total);
    }

    /**
     * Callback for modifyQuantity, fired only after the server accepts the new quantity.
     */
    public interface OnSuccessListener {
        void onSuccess();
    }
}
