/*
 * Lists a user's collected products in a RecyclerView: usable items first, then a title row
 * followed by the items that are no longer useful, plus a footer once noMore is set. setList and
 * addList split each incoming bean by isUseful into ableList and unableList, then rebuild dataList
 * as ableList followed by unableList, so usableSize marks where the second group begins.
 * getItemCount and getItemViewType derive row positions from dataList and usableSize, and
 * onBindViewHolder maps those positions back to beans. Selection changes and the clear button are
 * reported to the activity through OnChangeListener.
 */
package com.sylelio.doukou.ui.adapter;

import android.graphics.Paint;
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
import com.sylelio.doukou.mvp.model.CollectListBean2;
import com.sylelio.doukou.ui.activity.CollectActivity;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private CollectActivity mContext;
    /**
     * When true, a footer row is appended after all data and title rows.
     */
    private boolean noMore = false;
    /**
     * Controls whether each usable row shows its selection image.
     */
    private boolean showHideCheck = false;
    /**
     * ableList and unableList hold the split of every loaded bean; dataList is their
     * concatenation, and positions index into it.
     */
    private List<CollectListBean2.ListBean> ableList, unableList;
    /**
     * Number of usable beans, equal to ableList.size() after each load; positions below it are
     * usable rows.
     */
    private int usableSize;
    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_USELESS = 2;
    private static final int VIEW_TYPE_FOOT = 3;
    private OnChangeListener listener;

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public void setShowHideCheck(boolean showHideCheck) {
        this.showHideCheck = showHideCheck;
        notifyDataSetChanged();
    }

    private List<CollectListBean2.ListBean> dataList;

    public List<CollectListBean2.ListBean> getDataList() {
        return dataList;
    }

    public CollectProductAdapter(CollectActivity context) {
        mContext = context;
        ableList = new ArrayList<>();
        unableList = new ArrayList<>();
        dataList = new ArrayList<>();
    }

    /**
     * Replaces all content. Every list and usableSize are reset first, so a null list leaves the
     * adapter empty instead of showing old items.
     */
    public void setList(List<CollectListBean2.ListBean> list) {
        dataList.clear();
        unableList.clear();
        ableList.clear();
        usableSize = 0;
        if (list != null) {
            for (CollectListBean2.ListBean bean : list) {
                if (bean.isUseful()) {
                    ableList.add(bean);
                } else {
                    unableList.add(bean);
                }
            }
            dataList.addAll(ableList);
            dataList.addAll(unableList);
            usableSize = ableList.size();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page. ableList and unableList keep earlier beans, and dataList is rebuilt from
     * both, so new usable beans land before every useless one. A null list changes nothing and
     * skips the refresh.
     */
    public void addList(List<CollectListBean2.ListBean> list) {
        if (list != null) {
            dataList.clear();
            for (CollectListBean2.ListBean bean : list) {
                if (bean.isUseful()) {
                    ableList.add(bean);
                } else {
                    unableList.add(bean);
                }
            }
            dataList.addAll(ableList);
            dataList.addAll(unableList);
            usableSize = ableList.size();
            notifyDataSetChanged();
        }
    }

    /**
     * True only for the last position while noMore is set, which is the footer in both the
     * title-plus-footer and the footer-only layouts.
     */
    public boolean isBottomView(int position) {
        return noMore && position == getItemCount() - 1;
    }

    /**
     * Sets the selected flag on every usable bean and leaves useless beans untouched. The listener
     * then receives the whole usable list, not only the selected beans.
     */
    public void setChooseAll(boolean isChoose) {
        for (CollectListBean2.ListBean bean : ableList)
            bean.setSelected(isChoose);
        notifyDataSetChanged();
        if (listener != null) {
            listener.change(ableList);
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Collects the product ids of selected beans as strings, scanning dataList in display order.
     */
    public List<String> getSelectItemList() {
        List<String> list = new ArrayList<>();
        for (CollectListBean2.ListBean bean : dataList)
            if (bean.isSelected())
                list.add(String.valueOf(bean.getProductId()));
        return list;
    }

    public int getAbleListNum() {
        return ableList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (ableList.isEmpty() && noMore && dataList.size() - usableSize != 0 && position == dataList.size() + 2) {
            return VIEW_TYPE_FOOT;
        }
        // With useless items present, positions run: usable rows, one title row at usableSize, the
        // useless rows, then the footer at dataList.size() + 1. For example, 3 usable and 2
        // useless beans with noMore give 7 rows: 0-2 normal, 3 title, 4-5 useless, 6 footer.
        if (noMore && dataList.size() - usableSize != 0 && position == dataList.size() + 1) {
            return VIEW_TYPE_FOOT;
        }
        // With no useless items there is no title row, so the footer sits directly after the data,
        // at dataList.size().
        if (noMore && dataList.size() - usableSize == 0 && position == dataList.size()) {
            return VIEW_TYPE_FOOT;
        }
        // When every item is usable, all remaining positions are normal rows.
        if (dataList.size() - usableSize == 0) {
            return VIEW_TYPE_NORMAL;
        }
        if (position < usableSize) {
            return VIEW_TYPE_NORMAL;
        } else if (position == usableSize) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_USELESS;
        }
    }

    @Override
    public int getItemCount() {
        int extraView;
        // Extra rows beyond the beans are counted as follows. Useless items plus noMore add a
        // title and a footer. Only usable items with more still to load add none. Every other case
        // adds one row, which is either the title or the footer.
        if (noMore && dataList.size() - usableSize != 0) {
            extraView = 2;
        } else if (!noMore && dataList.size() - usableSize == 0) {
            extraView = 0;
        } else {
            extraView = 1;
        }
        return dataList.size() + extraView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new UsableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_product, parent, false));
        } else if (viewType == VIEW_TYPE_TITLE) {
            return new ViewHolderTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_collect_title, parent, false));
        } else if (viewType == VIEW_TYPE_USELESS) {
            return new UselessViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_product_useless, parent, false));
        } else {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UsableViewHolder) {
            UsableViewHolder holder1 = (UsableViewHolder) holder;
            // Usable rows come before the title, so position indexes dataList directly.
            CollectListBean2.ListBean listBean = dataList.get(position);
            if (showHideCheck) {
                holder1.imgSelect.setVisibility(View.VISIBLE);
            } else {
                holder1.imgSelect.setVisibility(View.GONE);
            }
            holder1.imgSelect.setSelected(listBean.isSelected());
            FrescoUtil.loadImage(listBean.getPic(), holder1.imgCover);
            holder1.tvDesc.setText(listBean.getName());
            holder1.tvCollectNum.setText(listBean.getCollectionNum() + "人收藏");
            if (!listBean.isUseful()) {
                holder1.tvPrice.setVisibility(View.INVISIBLE);
                holder1.tvPrice1.setVisibility(View.INVISIBLE);
            } else {
                holder1.tvPrice.setText("￥" + listBean.getPrice());
                holder1.tvPrice1.setText("￥" + listBean.getLinePrice());
                holder1.tvPrice1.getPaint().setAntiAlias(true);
                // setFlags replaces the paint's flags with anti-aliasing plus strike-through, so
                // the line price is drawn crossed out.
                holder1.tvPrice1.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            // Toggling flips the bean's own flag. The flag survives rebinds and is what
            // getSelectItemList reads.
            holder1.imgSelect.setOnClickListener(v -> {
                listBean.setSelected(!listBean.isSelected());
                holder1.imgSelect.setSelected(listBean.isSelected());
                if (listener != null) {
                    listener.change(ableList);
                }
            });
            // Tapping the row itself opens the product's detail page for its id.
            holder1.itemView.setOnClickListener(v -> EnvironmentUtil.gotoGoodsDetail(mContext, String.valueOf(listBean.getProductId())));
        } else if (holder instanceof ViewHolderTitle) {
            ViewHolderTitle holder1 = (ViewHolderTitle) holder;
            holder1.title.setText("失效宝贝");
            holder1.clear.setText("清空失效宝贝");
            // The clear button hands the full useless list to the listener; the adapter itself
            // removes nothing.
            holder1.clear.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clear(unableList);
                }
            });
        } else if (holder instanceof UselessViewHolder) {
            UselessViewHolder useless = (UselessViewHolder) holder;
            // Useless rows follow the single title row, so one is subtracted to reach the bean. In
            // the 3-usable example, position 4 reads dataList[3], the first useless bean.
            CollectListBean2.ListBean listBean = dataList.get(position - 1);
            FrescoUtil.loadHead(listBean.getPic(), useless.coverSdv);
            useless.nameTv.setText(listBean.getName());
            useless.numTv.setText(listBean.getCollectionNum() + "人收藏");
        }
    }

    static class UsableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_cover)
        SimpleDraweeView imgCover;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_collectNum)
        TextView tvCollectNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;

        UsableViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class UselessViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collect_cover_sdv)
        SimpleDraweeView coverSdv;
        @BindView(R.id.collect_name_tv)
        TextView nameTv;
        @BindView(R.id.collect_num_tv)
        TextView numTv;

        UselessViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        /**
         * These two views are looked up with findViewById directly instead of through ButterKnife
         * bindings.
         */
        private TextView clear, title;

        ViewHolderTitle(View itemView) {
            super(itemView);
            clear = itemView.findViewById(R.id.tv_clearFailClass);
            title = itemView.findViewById(R.id.tv_failNum);
        }

    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks to the hosting screen: change fires after any selection update, and clear fires
     * when the title row's clear button is tapped.
     */
    public interface OnChangeListener {
        void change(List<CollectListBean2.ListBean> selectList);

        void clear(List<CollectListBean2.ListBean> unableList);
    }

}
