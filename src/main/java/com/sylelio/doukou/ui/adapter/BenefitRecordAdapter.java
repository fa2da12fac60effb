/*
 * Lists benefit records and, once setNoMore(true) is called, adds one footer row after them.
 * getItemCount, getItemViewType and isBottomView apply the same rule, so the footer always sits at
 * position dataList.size(). onBindViewHolder fills only the record rows.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.BenefitRecordBean;

import java.util.ArrayList;
import java.util.List;

public class BenefitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is the same list the caller passed in; setList and addList change it in place, so the
     * caller's list changes too.
     */
    private List<BenefitRecordBean> dataList;

    private static final int ITEM_TYPE_CONTENT = 1;
    private static final int ITEM_TYPE_FOOTER = 2;
    private boolean noMore = false;

    public BenefitRecordAdapter(Context context, List<BenefitRecordBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    public void setNoMore(boolean isNoMore) {
        this.noMore = isNoMore;
        notifyDataSetChanged();
    }

    /**
     * For example, with 10 records and noMore set, only position 10 is the footer; with noMore
     * unset, no position is.
     */
    public boolean isBottomView(int position) {
        return noMore && position == dataList.size();
    }

    /**
     * Replaces the contents in place; passing null leaves an empty list and still refreshes.
     */
    public void setList(List<BenefitRecordBean> list) {
        this.dataList.clear();
        if (list != null) {
            this.dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list changes nothing and triggers no refresh.
     */
    public void addList(List<BenefitRecordBean> list) {
        if (list != null) {
            this.dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 获取当前列表的数据源
     *
     * @return 列表的数据源
     */
    public List<BenefitRecordBean> getList() {
        // Creates an empty list when none is held, so callers never receive null.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        return (noMore && position == dataList.size()) ? ITEM_TYPE_FOOTER : ITEM_TYPE_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CONTENT) {
            return new BenefitRecordAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_benefit_record_item, parent, false));
        } else {
            return new BenefitRecordAdapter.BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        // The footer holder has nothing to bind, so it is skipped.
        if (holder1 instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) holder1;
            BenefitRecordBean data = dataList.get(position);

            holder.nameTv.setText(data.getProductName());
            holder.usernameTv.setText(data.getBuyerName());
            // The amount is shown with a leading plus sign, so a money value of 5 displays as +5.
            holder.benefitTv.setText("+" + data.getMoney());
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot is counted for the footer when noMore is set.
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_record_name_tv)
        TextView nameTv;
        @BindView(R.id.item_record_username_tv)
        TextView usernameTv;
        @BindView(R.id.item_record_benefit_tv)
        TextView benefitTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {

        BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
