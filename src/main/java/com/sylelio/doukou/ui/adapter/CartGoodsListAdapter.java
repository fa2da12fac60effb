/*
 * Shows a shopping cart as one list: items that can be bought come first, then a header row, then
 * items that can't be bought. The constructor splits the input by status once and fixes that
 * order. getItemCount, getItemViewType and onBindViewHolder all map positions using usableSize,
 * the number of buyable items. Row taps change selection or quantity on the shared item objects,
 * and each change is reported to the OnChangeListener with the full buyable list. Quantity edits
 * go through the host ShoppingCartActivity and reach the item and its row only inside the callback
 * it runs.
 */
package com.sylelio.doukou.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.OrderListBean;
import com.sylelio.doukou.ui.activity.ShoppingCartActivity;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class CartGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_NORMAL = 0;  //正常布局
    private static final int VIEW_TYPE_TITLE = 1;   //失效布局头
    private static final int VIEW_TYPE_USELESS = 2; //失效布局

    private ShoppingCartActivity mContext;
    /**
     * Holds buyable items followed by non-buyable ones. A non-buyable item's adapter position is
     * its index here plus one, to make room for the header.
     */
    private List<OrderListBean.ListBean.ItemsBean> dataList;
    private List<OrderListBean.ListBean.ItemsBean> ableList;
    private List<OrderListBean.ListBean.ItemsBean> unableList;
    /**
     * Count of items with status 1. When a header is shown, this is also its adapter position.
     */
    private int usableSize;
    private OnChangeListener listener;

    public CartGoodsListAdapter(ShoppingCartActivity context, List<OrderListBean.ListBean.ItemsBean> dataList) {
        this.mContext = context;
        ableList = new ArrayList<>();
        unableList = new ArrayList<>();
        // Only status 1 counts as buyable, and any other value puts the item in the non-buyable
        // group. The new lists hold the caller's item objects, so later selection and quantity
        // changes show in the caller's items too.
        for (OrderListBean.ListBean.ItemsBean itemsBean : dataList) {
            if (itemsBean.getStatus() == 1) {
                ableList.add(itemsBean);
            } else {
                unableList.add(itemsBean);
            }
        }
        this.dataList = new ArrayList<>();
        this.dataList.addAll(ableList);
        this.dataList.addAll(unableList);
        usableSize = ableList.size();
    }

    /**
     * 全选
     */
    public void setChooseAll(boolean isAllSelect) {
        // Only buyable items change. Non-buyable ones keep their selected flag.
        for (OrderListBean.ListBean.ItemsBean itemsBean : ableList) {
            itemsBean.setSelected(isAllSelect);
        }
        // Redraws every row so each selector picks up the new state, then reports the buyable
        // list.
        notifyDataSetChanged();
        if (listener != null) {
            listener.change(ableList);
        }
    }

    /**
     * 设置选取状态改变回调
     */
    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 buyable and 2 non-buyable items give 6 positions. Positions 0 to 2 are normal
        // rows, 3 is the header, and 4 and 5 are non-buyable rows. With no buyable items, the
        // header sits at position 0.
        if ((dataList.size() - usableSize) == 0) {     //没有失效商品时全部为正常布局
            return VIEW_TYPE_NORMAL;
        } else {
            if (position < usableSize) {
                return VIEW_TYPE_NORMAL;
            } else if (position == usableSize) {
                return VIEW_TYPE_TITLE;
            } else {
                return VIEW_TYPE_USELESS;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra position holds the header, added only when at least one non-buyable item
        // exists. An empty cart gives 0.
        return (dataList.size() - usableSize) == 0 ? dataList.size() : dataList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new UsableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_goods, parent, false));
        } else if (viewType == VIEW_TYPE_TITLE) {
            return new ViewHolderTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_collect_title, parent, false));
        } else {
            return new UselessViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart_useless, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int holderPosition) {
        if (holder instanceof UsableViewHolder) {
            UsableViewHolder viewHolder = (UsableViewHolder) holder;
            //数据位置固定
            OrderListBean.ListBean.ItemsBean dataBean = dataList.get(holderPosition);
            viewHolder.mImgSelect.setSelected(dataBean.isSelected());

            FrescoUtil.loadHead(dataBean.getProductPic(), viewHolder.mImgCover);
            viewHolder.mTvName.setText(dataBean.getProductName());
            viewHolder.mTvPrice.setText("¥" + dataBean.getProductPrice());
            viewHolder.mTvLinePrice.setText("¥" + dataBean.getProductLinePrice());
            // ORs in the strike-through flag, so the list price is drawn crossed out while any
            // other paint flags stay set.
            viewHolder.mTvLinePrice.getPaint().setFlags(viewHolder.mTvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mTvNum.setText(String.valueOf(dataBean.getProductQuantity()));
            viewHolder.mTvSps.setText(dataBean.getSps());
            // TextUtils.isEmpty is true for null or empty spec text, so in that case the spec line
            // is hidden rather than left blank.
            viewHolder.mTvSps.setVisibility(TextUtils.isEmpty(dataBean.getSps()) ? View.GONE : View.VISIBLE);

            // Toggles the item and its icon in place without a redraw, then reports the whole
            // buyable list rather than only the selected items.
            viewHolder.mImgSelect.setOnClickListener(view -> {
                dataBean.setSelected(!dataBean.isSelected());
                viewHolder.mImgSelect.setSelected(dataBean.isSelected());
                if (listener != null) {
                    listener.change(ableList);
                }
            });
            viewHolder.mBtnReduce.setOnClickListener(view -> {
                // Quantity never drops below 1 here, so at 1 a tap does nothing.
                if (dataBean.getProductQuantity() > 1) {
                    int quantity = dataBean.getProductQuantity() - 1;
                    // The new count is computed at tap time. It is stored on the item, shown and
                    // reported only when the activity runs the callback, and until then the row
                    // shows the old count.
                    mContext.modifyQuantity(dataBean.getId(), quantity, () -> {
                        if (viewHolder != null) {
                            dataBean.setProductQuantity(quantity);
                            viewHolder.mTvNum.setText(String.valueOf(dataBean.getProductQuantity()));
                            if (listener != null) {
                                listener.change(ableList);
                            }
                        }
                    });
                }
            });
            viewHolder.mBtnAdd.setOnClickListener(view -> {
                // No upper limit is checked here; the activity simply gets the current count plus
                // one, for example 4 for a current 3.
                int quantity = dataBean.getProductQuantity() + 1;
                mContext.modifyQuantity(dataBean.getId(), quantity, () -> {
                    if (viewHolder != null) {
                        dataBean.setProductQuantity(quantity);
                        viewHolder.mTvNum.setText(String.valueOf(dataBean.getProductQuantity()));
                        if (listener != null) {
                            listener.change(ableList);
                        }
                    }
                });
            });
            // Tapping elsewhere on the row opens the product by its product id, not by the cart
            // item id.
            viewHolder.itemView.setOnClickListener(view -> {
                EnvironmentUtil.gotoGoodsDetail(mContext, dataBean.getProductId());
            });
        } else if (holder instanceof ViewHolderTitle) {
            ViewHolderTitle viewHolder = (ViewHolderTitle) holder;
            viewHolder.title.setText("失效宝贝");
            viewHolder.clear.setText("清空失效宝贝");
            // The adapter removes nothing itself. It hands the non-buyable list to the listener
            // and leaves removal to it.
            viewHolder.clear.setOnClickListener(view -> {
                if (listener != null) {
                    listener.clear(unableList);
                }
            });
        } else {
            // Non-buyable rows show only cover, name and spec, and get no click handlers, so they
            // can't be selected or changed.
            UselessViewHolder viewHolder = (UselessViewHolder) holder;
            //由于在这个布局下多出title的布局，所以数据位置需要-1
            OrderListBean.ListBean.ItemsBean dataBean = dataList.get(holderPosition - 1);
            FrescoUtil.loadHead(dataBean.getProductPic(), viewHolder.mImgCover);
            viewHolder.mTvName.setText(dataBean.getProductName());
            viewHolder.mTvSps.setText(dataBean.getSps());
            viewHolder.mTvSps.setVisibility(TextUtils.isEmpty(dataBean.getSps()) ? View.GONE : View.VISIBLE);
        }
    }

    static class UsableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView mImgSelect;
        @BindView(R.id.img_cover)
        SimpleDraweeView mImgCover;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_line_price)
        TextView mTvLinePrice;
        @BindView(R.id.tv_sps)
        TextView mTvSps;
        @BindView(R.id.btn_reduce)
        ImageView mBtnReduce;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.btn_add)
        ImageView mBtnAdd;

        public UsableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class UselessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        SimpleDraweeView mImgCover;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_sps)
        TextView mTvSps;

        public UselessViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //失效TitleViewHolder
    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        /**
         * These views are found with findViewById rather than through annotated binding. title
         * takes the tv_failNum view.
         */
        private TextView title, clear;

        public ViewHolderTitle(View inflate) {
            super(inflate);
            this.clear = inflate.findViewById(R.id.tv_clearFailClass);
            this.title = inflate.findViewById(R.id.tv_failNum);
        }
    }

    /**
     * change receives the full buyable list after any selection or quantity change. clear receives
     * the non-buyable list when the header's clear text is tapped.
     */
    public interface OnChangeListener {
        void change(List<OrderListBean.ListBean.ItemsBean> ableList);

        void clear(List<OrderListBean.ListBean.ItemsBean> unableList);
    }
}
