/*
 * Feeds NotificationActivity's RecyclerView with order and refund notices, and can add a trailing
 * "no more" footer row. setList replaces the rows, addList appends to them, and setNoMore switches
 * the footer. getItemCount and getItemViewType derive the row layout from dataList's size and
 * noMore, so the footer always sits at position dataList.size(). onBindViewHolder reads each
 * notice's type code to choose the title, hint, detail rows and button action. It shows a date
 * header only when a notice was not created close in time to the one before it. Button clicks
 * either call back into the activity or start another activity from it.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.NoticeProductBean;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.ui.activity.NotificationActivity;
import com.sylelio.doukou.ui.activity.OrderGoodsDetailActivity;
import com.sylelio.doukou.ui.activity.RefundDetailActivity;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.widget.AddItemDataView;

import java.util.ArrayList;
import java.util.List;

public class NoticeProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setList and addList copy elements in, so later changes to the caller's
     * list do not show here.
     */
    private List<NoticeProductBean> dataList = new ArrayList<>();
    /**
     * When true, the list gets one extra footer row after the last notice.
     */
    private boolean noMore = false;
    /**
     * Used both as the Context for launching Intents and to call the activity's linkCS().
     */
    private NotificationActivity mContext;

    public NoticeProductAdapter(NotificationActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * The item count changes by one when the footer appears or goes, so the whole list is
     * refreshed.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * Passing null empties the list rather than keeping the old rows.
     */
    public void setList(List<NoticeProductBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Null is ignored without a refresh; an empty list still triggers notifyDataSetChanged.
     */
    public void addList(List<NoticeProductBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public boolean isBottomView(int position) {
        // Same test as getItemViewType: with 5 notices and noMore set, only position 5 is the
        // bottom view.
        return noMore && position == dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is a notice row and type 2 is the footer.
        return noMore && position == dataList.size() ? 2 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 inflates the footer layout.
        if (viewType == 1)
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_product_list, parent, false));
        else
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only notice rows go through the steps below.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            NoticeProductBean bean = dataList.get(position);
            NoticeProductBean.SmsNoticeProductBean smsBean = bean.getSmsNoticeProduct();
            // The first row always shows its date. Each later row shows one only if its creation
            // time is not close to the previous notice's time, so a run of close notices shares
            // one header.
            if (position == 0 || !StringUtil.isCloseEnough(smsBean.getCreateTime(), dataList.get(position - 1).getSmsNoticeProduct().getCreateTime())) {
                holder1.stampTv.setVisibility(View.VISIBLE);
                holder1.stampTv.setText(StringUtil.getDate2(smsBean.getCreateTime()));
            } else holder1.stampTv.setVisibility(View.GONE);

            // Holders are recycled, so the view is made visible and emptied before new rows are
            // added. Otherwise a previous binding's rows or GONE state would carry over.
            holder1.dataIdv.setVisibility(View.VISIBLE);
            holder1.dataIdv.clearAllViews();
            // These defaults are overwritten by every case below; the default case blanks them.
            String title = "商家操作通知", hint = "商家已同意您的【退货退款】申请";

            // Reset on each bind because cases 30 and 40 change the button text.
            holder1.operateTv.setText("查看详情");

            // Unknown type codes hide the detail rows, remove the click listener and leave the
            // title and hint empty.
            switch (smsBean.getType()) {
                default:
                    holder1.dataIdv.setVisibility(View.GONE);
                    holder1.operateTv.setOnClickListener(null);
                    title = "";
                    hint = "";
                    break;

                case 30://待发货
                    holder1.dataIdv.addItemView("订单编号", smsBean.getOrderSn());
                    holder1.dataIdv.addItemView("付款时间", StringUtil.getDate2(smsBean.getPayTime()));
                    // The address parts are joined with no separator between them.
                    String address = smsBean.getReceiverProvince() + smsBean.getReceiverCity() + smsBean.getReceiverRegion() + smsBean.getReceiverDetailAddress();
                    holder1.dataIdv.addItemView("收货信息", address, true);
                    String name = smsBean.getReceiverName() + " " + smsBean.getPhone();
                    // The label is made of full-width spaces, so this row reads as a continuation
                    // of the receiver row above it.
                    holder1.dataIdv.addItemView("　　　　", name);
                    title = "购买成功通知";
                    hint = "您已成功购买商品！";
                    holder1.operateTv.setText("收货信息修改");
                    holder1.operateTv.setOnClickListener(v->{
                        mContext.linkCS();
                    });
                    break;

                case 40://待收货
                    holder1.dataIdv.addItemView("发货时间", StringUtil.getDate2(smsBean.getDeliveryTime()));
                    holder1.dataIdv.addItemView("物流单号", smsBean.getDeliverySn());
                    holder1.dataIdv.addItemView("物流公司", smsBean.getDeliveryCompany());
                    title = "商家发货通知";
                    hint = "您购买的商品已经发货";
                    holder1.operateTv.setText("收货信息修改");
                    holder1.operateTv.setOnClickListener(v->{
                        mContext.linkCS();
                    });
                    break;

                case 50://已完成
                    holder1.dataIdv.addItemView("签收时间", StringUtil.getDate2(smsBean.getReceiveTime()));//签收时间和签收人
                    holder1.dataIdv.addItemView("签收人", smsBean.getReceiverName());
                    title = "签收通知";
                    hint = "您购买的商品已签收";
                    holder1.operateTv.setOnClickListener(v->{
                        // The order id is taken from the notice that was bound when the click
                        // happens, captured in bean.
                        mContext.startActivity(new Intent(mContext,OrderGoodsDetailActivity.class)
                                .putExtra("orderId",bean.getSmsNoticeProduct().getOrderId()));
                    });
                    break;

                case 70://申请仅退款-拒绝
                    holder1.dataIdv.addItemView("操作时间", StringUtil.getDate2(smsBean.getHandleTime()));
                    holder1.dataIdv.addItemView("拒绝原因", smsBean.getHandleNote());
                    holder1.operateTv.setOnClickListener(v -> {
                        // The refund screen is opened with a ListBean built from this notice; see
                        // toRefundDetailActivity.
                        toRefundDetailActivity(bean);
                    });
                    title = "商家操作通知";
                    hint = "商家已拒绝您的【仅退款】申请";
                    break;

                // The cases run in any order in source; only the type value picks the branch.
                case 60://申请仅退款-同意
                    holder1.dataIdv.addItemView("操作时间", StringUtil.getDate2(smsBean.getHandleTime()));
                    holder1.dataIdv.addItemView("退款金额", "¥" + smsBean.getReturnAmount());
                    holder1.operateTv.setOnClickListener(v -> toRefundDetailActivity(bean));
                    title = "商家操作通知";
                    hint = "商家已同意您的【仅退款】申请";
                    break;

                case 80://申请退货退款-拒绝
                    holder1.dataIdv.addItemView("操作时间", StringUtil.getDate2(smsBean.getHandleTime()));
                    holder1.dataIdv.addItemView("拒绝原因", smsBean.getHandleNote());
                    holder1.operateTv.setOnClickListener(v -> toRefundDetailActivity(bean));
                    title = "商家操作通知";
                    hint = "商家已拒绝您的【退货退款】申请";
                    break;

                case 90://申请退货退款-审核通过
                    holder1.dataIdv.addItemView("操作时间", StringUtil.getDate2(smsBean.getHandleTime()));
                    String all = smsBean.getReceiverProvince() + smsBean.getReceiverCity() + smsBean.getReceiverRegion() + smsBean.getReceiverDetailAddress();
                    holder1.dataIdv.addItemView("退货信息", all, true);
                    holder1.dataIdv.addItemView("　　　　", smsBean.getReceiverName() + " " + smsBean.getPhone());
                    // The hint text starts with the two characters "请于", so the range 2 to
                    // finalTime.length() + 2 covers exactly the countdown text. For example, an
                    // 8-character countdown gives the range 2 to 10.
                    String finalTime = StringUtil.getDHMS(bean.getCountDownTime());
                    holder1.dataIdv.addItemView("提　　示", "请于" + finalTime + "内完成退货，否则将退款失败", "#FF8B57", 2, finalTime.length() + 2);
                    holder1.operateTv.setOnClickListener(v -> toRefundDetailActivity(bean));
                    title = "商家操作通知";
                    hint = "商家已同意您的【退货退款】申请";
                    break;
                // Uses the same title and hint text as case 90.
                case 100://退款成功
                    holder1.dataIdv.addItemView("操作时间", StringUtil.getDate2(smsBean.getHandleTime()));
                    holder1.dataIdv.addItemView("退款金额", "¥" + smsBean.getReturnAmount());
                    holder1.operateTv.setOnClickListener(v -> toRefundDetailActivity(bean));
                    title = "商家操作通知";
                    hint = "商家已同意您的【退货退款】申请";
                    break;
            }
            holder1.titleTv.setText(title);
            holder1.hintTv.setText(hint);

            if (bean.getItemList() != null && !bean.getItemList().isEmpty()) {
                // Only the first item's picture and name are shown, while the count covers the
                // whole list. Three items give "共3件商品".
                OrderListBean.ListBean.ItemsBean itemBean = bean.getItemList().get(0);
                FrescoUtil.loadHead(itemBean.getProductPic(), holder1.photoSdv);
                holder1.goodsNameTv.setText(itemBean.getProductName());
                holder1.goodsNumTv.setText("共" + bean.getItemList().size() + "件商品");
            } else {
                // Cleared explicitly so a recycled row does not keep the previous notice's product
                // image and text.
                holder1.photoSdv.setImageURI((String) null);
                holder1.goodsNameTv.setText("");
                holder1.goodsNumTv.setText("");
            }
        }
    }

    private void toRefundDetailActivity(NoticeProductBean bean){
        // Only orderId and items are set on this ListBean before it is passed as the "detail"
        // extra.
        OrderListBean.ListBean bean1=new OrderListBean.ListBean();
        bean1.setOrderId(bean.getSmsNoticeProduct().getOrderId());
        bean1.setItems(bean.getItemList());
        mContext.startActivity(new Intent(mContext,RefundDetailActivity.class).putExtra("detail",bean1));
    }

    @Override
    public int getItemCount() {
        // The footer adds one row after the data when noMore is set.
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    /**
     * Holds the footer layout; no views are bound in it.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields stay package-private so the generated binding class can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_stamp_tv)
        TextView stampTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.hint_tv)
        TextView hintTv;
        @BindView(R.id.photo_sdv)
        SimpleDraweeView photoSdv;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.goods_num_tv)
        TextView goodsNumTv;
        @BindView(R.id.add_item_idv)
        AddItemDataView dataIdv;
        @BindView(R.id.operate_tv)
        TextView operateTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
