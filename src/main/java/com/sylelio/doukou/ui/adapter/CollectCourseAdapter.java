/*
 * Shows a user's collected courses in a RecyclerView: usable courses first, then a title row, then
 * the courses whose state is 2, and a footer when noMore is set. setList and addList split
 * incoming beans into ableList and unableList and rebuild dataList as the two joined. They also
 * record usableSize, which getItemCount and getItemViewType use to map adapter positions onto
 * dataList. Selection flags live on the beans themselves, and every selection or content change
 * reports ableList through OnChangeListener.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.CollectListBean;
import com.sylelio.doukou.ui.activity.CollectActivity;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_NORMAL = 0;
    private static final int VIEW_TYPE_TITLE = 1;
    private static final int VIEW_TYPE_USELESS = 2;
    private static final int VIEW_TYPE_FOOT = 3;
    private OnChangeListener listener;
    private List<CollectListBean.ListBean> ableList;
    private List<CollectListBean.ListBean> unableList;
    /**
     * Always ableList followed by unableList, so index usableSize is where invalid items begin.
     * The title row takes that adapter position but is not stored here.
     */
    private List<CollectListBean.ListBean> dataList;
    private CollectActivity mContext;
    /**
     * Size of ableList at the last rebuild. The layout arithmetic compares it with dataList.size()
     * to tell whether any invalid items exist.
     */
    private int usableSize;
    private boolean noMore = false;
    private boolean showHideCheck = false;

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    public void setShowHideCheck(boolean showHideCheck) {
        this.showHideCheck = showHideCheck;
        notifyDataSetChanged();
    }

    public List<CollectListBean.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces all content. The three lists are emptied first, so a null list leaves the adapter
     * empty with usableSize 0. Items whose course state equals 2 go to unableList and all others
     * go to ableList, each keeping its relative order.
     */
    public void setList(List<CollectListBean.ListBean> list) {
        dataList.clear();
        unableList.clear();
        ableList.clear();
        if (list != null) {
            for (CollectListBean.ListBean listBean : list) {
                if (listBean.getCourseState() != 2) {
                    ableList.add(listBean);
                } else {
                    unableList.add(listBean);
                }
            }
            dataList.addAll(ableList);
            dataList.addAll(unableList);
        }
        usableSize = ableList.size();
        notifyDataSetChanged();
        if (listener != null) {
            listener.change(ableList);
        }
    }

    /**
     * Appends a page without clearing ableList or unableList; only dataList is rebuilt, so new
     * usable items still land before every invalid one. For example, holding 2 usable and 1
     * invalid, a page of 1 usable and 1 invalid gives 3 usable then 2 invalid, with usableSize 3.
     * A null list changes nothing and fires no callback.
     */
    public void addList(List<CollectListBean.ListBean> list) {
        if (list != null) {
            dataList.clear();
            for (CollectListBean.ListBean listBean : list) {
                if (listBean.getCourseState() != 2) {
                    ableList.add(listBean);
                } else {
                    unableList.add(listBean);
                }
            }
            dataList.addAll(ableList);
            dataList.addAll(unableList);
            usableSize = ableList.size();
            notifyDataSetChanged();
            if (listener != null) {
                listener.change(ableList);
            }
        }
    }

    /**
     * With noMore set, the last adapter position is the footer row that getItemCount adds.
     */
    public boolean isBottomView(int position) {
        return noMore && position == getItemCount() - 1;
    }

    //设置是否全选
    public void setChooseAll(boolean isAll) {
        // Only usable items are touched; invalid beans keep whatever flag they had.
        for (CollectListBean.ListBean listBean : ableList) {
            listBean.setSelected(isAll);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.change(ableList);
        }
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public CollectCourseAdapter(CollectActivity context) {
        this.mContext = context;
        ableList = new ArrayList<>();
        unableList = new ArrayList<>();
        dataList = new ArrayList<>();
    }

    //获取所有选中的
    public List<String> getSelectItemList() {
        List<String> list = new ArrayList<>();
        for (CollectListBean.ListBean listBean : dataList) {
            if (listBean.isSelected()) {
                list.add(String.valueOf(listBean.getId()));
            }
        }
        return list;
    }


    class BottomViewHolder extends RecyclerView.ViewHolder {
        BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the three listed, VIEW_TYPE_FOOT included, gets the footer
        // layout.
        if (viewType == VIEW_TYPE_NORMAL) {
            return new UsableViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_course, parent, false));
        } else if (viewType == VIEW_TYPE_TITLE) {
            return new ViewHolderTitle(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_collect_title, parent, false));
        } else if (viewType == VIEW_TYPE_USELESS) {
            return new UselessViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_course_useless, parent, false));
        } else {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UsableViewHolder) {
            UsableViewHolder usableViewHolder = (UsableViewHolder) holder;
            // Usable rows sit at adapter positions 0 to usableSize-1, which equal their dataList
            // indexes.
            CollectListBean.ListBean listBean = dataList.get(position);
            if (showHideCheck) {
                usableViewHolder.imgSelect.setVisibility(View.VISIBLE);
            } else {
                usableViewHolder.imgSelect.setVisibility(View.GONE);
            }
            // The selected state is set on every bind, because holders are recycled between beans.
            usableViewHolder.imgSelect.setSelected(listBean.isSelected());
            FrescoUtil.loadHead(listBean.getCourseCover(), usableViewHolder.imgCover);
            usableViewHolder.tvDesc.setText(listBean.getCourseName());
            usableViewHolder.tvCourseType.setText(listBean.getCourseType());
            usableViewHolder.tvBugNum.setText(listBean.getCourseSaleCount() + "已购");
            usableViewHolder.tvPrice.setText("￥" + listBean.getCoursePrice());
            usableViewHolder.tvCourseCount.setText("共" + listBean.getCourseInSize() + "节");
            // The toggle flips the bean's own flag, so the choice survives recycling, then reports
            // ableList so the listener can work out the select-all state.
            usableViewHolder.imgSelect.setOnClickListener(v -> {
                listBean.setSelected(!listBean.isSelected());
                usableViewHolder.imgSelect.setSelected(listBean.isSelected());
                /**是否全选*/
                if (listener != null) {
                    listener.change(ableList);
                }
            });
            // Row clicks open the detail page by course id, while selection results use the bean
            // id.
            usableViewHolder.itemView.setOnClickListener(v -> EnvironmentUtil.gotoDetail(mContext, String.valueOf(listBean.getCourseId())));
        } else if (holder instanceof ViewHolderTitle) {
            ViewHolderTitle viewHolderTitle = (ViewHolderTitle) holder;
            // Shows the invalid-course count. The clear action only hands unableList to the
            // listener; the adapter removes nothing itself.
            viewHolderTitle.title.setText("失效课程" + unableList.size() + "门");
            viewHolderTitle.clear.setText("清空失效课程");
            viewHolderTitle.clear.setOnClickListener(v -> {
                if (listener != null) {
                    listener.clear(unableList);
                }
            });
        } else if (holder instanceof UselessViewHolder) {
            UselessViewHolder uselessViewHolder = (UselessViewHolder) holder;
            // The title row sits at adapter position usableSize and pushes each invalid item one
            // place down. With 3 usable and 2 invalid items, positions 4 and 5 read dataList
            // indexes 3 and 4.
            CollectListBean.ListBean listBean = dataList.get(position - 1);
            FrescoUtil.loadHead(listBean.getCourseCover(), uselessViewHolder.coverSdv);
            uselessViewHolder.nameTv.setText(listBean.getCourseName());
            uselessViewHolder.numTv.setText(listBean.getCourseSaleCount() + "已购");
            String type = (listBean.getCourseType() + " 共" + listBean.getCourseInSize() + "节");
            uselessViewHolder.typeTv.setText(type);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (ableList.isEmpty()) {
            if (noMore && (dataList.size() - usableSize != 0) && position == dataList.size() + 2) {
                return VIEW_TYPE_FOOT;
            }
        }
        // When invalid items exist and noMore is set, the footer follows the title row and all
        // data, at dataList.size()+1. With no invalid items it sits right after the data, at
        // dataList.size().
        if (noMore && (dataList.size() - usableSize != 0) && position == dataList.size() + 1) {
            return VIEW_TYPE_FOOT;
        }
        if (noMore && (dataList.size() - usableSize == 0) && position == dataList.size()) {
            return VIEW_TYPE_FOOT;
        }
        // No invalid items means there is no title row, so every remaining position is a usable
        // row.
        if (dataList.size() - usableSize == 0) {
            return VIEW_TYPE_NORMAL;
        }
        // With usableSize 3 and 2 invalid items, positions 0-2 are normal rows, 3 is the title and
        // 4-5 are invalid rows.
        return position < usableSize ? VIEW_TYPE_NORMAL : (position == usableSize ? VIEW_TYPE_TITLE : VIEW_TYPE_USELESS);
    }

    @Override
    public int getItemCount() {
        // One extra row is added for the title when invalid items exist, and one for the footer
        // when noMore is set. For example, 3 usable, 2 invalid and noMore give 7 rows, and 6
        // without noMore. 3 usable only give 3 rows without noMore and 4 with it.
        if (noMore && (dataList.size() - usableSize != 0)) {
            return dataList.size() + 2;
        } else if (!noMore && (dataList.size() - usableSize == 0)) {
            return dataList.size();
        }
        return dataList.size() + 1;
    }

    static class UsableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_select)
        ImageView imgSelect;
        @BindView(R.id.img_cover)
        SimpleDraweeView imgCover;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_course_type)
        TextView tvCourseType;
        @BindView(R.id.tv_course_count)
        TextView tvCourseCount;
        @BindView(R.id.tv_bugNum)
        TextView tvBugNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.lay_showTime)
        LinearLayout layShowTime;

        UsableViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Looks up its two text views directly instead of using field binding.
     */
    static class ViewHolderTitle extends RecyclerView.ViewHolder {
        private TextView clear;
        private TextView title;

        ViewHolderTitle(View view) {
            super(view);
            clear = view.findViewById(R.id.tv_clearFailClass);
            title = view.findViewById(R.id.tv_failNum);
        }
    }

    static class UselessViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.collect_cover_sdv)
        SimpleDraweeView coverSdv;
        @BindView(R.id.collect_name_tv)
        TextView nameTv;
        @BindView(R.id.collect_num_tv)
        TextView numTv;
        @BindView(R.id.collect_type_tv)
        TextView typeTv;

        UselessViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 当Item的选中状态发生改变的时候调用
     */
    public interface OnChangeListener {
        void change(List<CollectListBean.ListBean> list);

        void clear(List<CollectListBean.ListBean> unableList);
    }

    /**
     * Counts usable items only, the set that select-all applies to.
     */
    public int getAbleListNum() {
        return ableList.size();
    }
}
