/*
 * Before a refund of a paid order: shows the order's goods and lets the user choose refund only
 * (type 0) or return and refund (type 1), then opens ApplyRefundActivity with the order and the
 * type. A submitted application closes this screen too.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.util.FrescoUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ApplyChooseTypeActivity extends BaseActivity {

    /**
     * Request code that identifies the refund screen's result in onActivityResult.
     */
    private static final int APPLY_REFUND = 0x120;
    /**
     * The order from the "detail" extra. It is passed on unchanged to ApplyRefundActivity and is
     * null if the extra is missing.
     */
    private OrderListBean.ListBean detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_choose_type);
        setTitle("选择服务类型");
        detail = (OrderListBean.ListBean) getIntent().getSerializableExtra("detail");
        // When there is no order or no item list, the list gets no adapter. Both type buttons are
        // still wired below, and they forward whatever detail holds.
        if (detail != null && detail.getItems() != null) {
            RecyclerView dataRv = findViewById(R.id.data_rv);
            dataRv.setLayoutManager(new LinearLayoutManager(mContext));
            dataRv.setAdapter(new CommonAdapter<OrderListBean.ListBean.ItemsBean>(mContext, R.layout.item_order_goods_list, detail.getItems()) {
                @Override
                protected void convert(ViewHolder holder, OrderListBean.ListBean.ItemsBean item, int position) {
                    FrescoUtil.loadHead(item.getProductPic(), holder.getView(R.id.img_cover));
                    holder.setText(R.id.tv_name, item.getProductName());
                    // %s prints the price value as it comes, with no rounding or fixed number of
                    // decimals.
                    holder.setText(R.id.tv_price, String.format("￥%s", item.getProductPrice()));
                    holder.setText(R.id.tv_num, String.format("x%d", item.getProductQuantity()));
                    // Each spec label is shown only when its text is non-empty. For example, an
                    // item with sp1 set and sp2 and sp3 empty shows one label.
                    holder.setVisible(R.id.sp1, !TextUtils.isEmpty(item.getSp1()));
                    holder.setText(R.id.sp1, item.getSp1());
                    holder.setVisible(R.id.sp2, !TextUtils.isEmpty(item.getSp2()));
                    holder.setText(R.id.sp2, item.getSp2());
                    holder.setVisible(R.id.sp3, !TextUtils.isEmpty(item.getSp3()));
                    holder.setText(R.id.sp3, item.getSp3());
                }
            });
        }
        findViewById(R.id.lay_refund_money).setOnClickListener(v -> apply(0));
        findViewById(R.id.lay_refund_goods).setOnClickListener(v -> apply(1));
    }

    /**
     * The type travels as an int extra beside the order, so the refund screen receives both
     * choices and the goods.
     */
    private void apply(int type) {
        // Started for a result so this screen learns whether an application was submitted.
        startActivityForResult(new Intent(mContext, ApplyRefundActivity.class).putExtra("detail", detail).putExtra("type", type), APPLY_REFUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful submission closes this screen. Backing out of the refund screen leaves
        // the user here to choose again.
        if (requestCode == APPLY_REFUND && resultCode == RESULT_OK) {
            // Passes RESULT_OK upward so the screen that opened this one can react as well.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onRefresh() {

    }
}
