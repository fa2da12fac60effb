/*
 * Feeds a RecyclerView with withdrawal records, and optionally a "no more" footer row after the
 * last record. Callers replace or append data with setList or addList and switch the footer with
 * setNoMore. Each of these refreshes the whole list. The adapter keeps the list passed to its
 * constructor, so setList and addList change that same list object. Each record row shows the
 * creation date and time, the amount as a deduction, and a status label and color.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.WithdrawRecordBean;
import com.sylelio.doukou.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录列表 Adapter
 */
public class WithdrawRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * When true, one extra footer row is added after the records.
     */
    private boolean noMore = false;
    private Context mContext;
    private List<WithdrawRecordBean> dataList;

    public WithdrawRecordListAdapter(Context context, List<WithdrawRecordBean> list) {
        this.mContext = context;
        this.dataList = list;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * The footer sits at index dataList.size(); with 5 records, it is position 5.
     */
    public boolean isBottomView(int position) {
        return noMore && position == dataList.size();
    }

    /**
     * setList clears the current list and then copies the new entries in; a null argument leaves
     * the list empty.
     */
    public void setList(List<WithdrawRecordBean> list) {
        dataList.clear();
        if (list != null)
            dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and causes no refresh.
     */
    public void addList(List<WithdrawRecordBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Creates an empty list if none exists, so callers always receive a non-null list.
     */
    public List<WithdrawRecordBean> getList() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        return dataList;
    }

    /**
     * The footer check here matches isBottomView: type 2 is the footer and type 1 is a record row.
     */
    @Override
    public int getItemViewType(int position) {
        if (noMore && position == dataList.size()) {
            return 2;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the footer layout.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_withdraw_record_item, parent, false));
        }
        return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders carry no data; returning here keeps dataList.get from ever receiving the
        // footer index, which would be out of range.
        if (!(holder instanceof WithdrawRecordListAdapter.ViewHolder)) {
            return;
        }

        ViewHolder itemHolder = (ViewHolder) holder;

        WithdrawRecordBean bean = dataList.get(position);

        // Joins two date formats of the same timestamp with a newline. The spans below assume the
        // first part is exactly 10 characters long.
        String str1 = StringUtil.getDate6(bean.getCreateTime()) + "\n" + StringUtil.getDate4(bean.getCreateTime());
        SpannableString spannableString = new SpannableString(str1);
        // The first 10 characters get a size of 14dp. From index 10 on, which is the newline and
        // the second line, the text takes the c99 color. setSpan requires the text to be at least
        // 10 characters long.
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.c99)), 10, str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        itemHolder.timeTv.setText(spannableString);

        // The amount is shown with a leading minus sign, as money leaving the account.
        itemHolder.amountTv.setText("-" + bean.getRecordMoney());

        // Status 3 shows "withdrawal failed" and 2 shows "withdrawal complete"; any other value
        // shows "withdrawal in progress" in the golden color.
        if (bean.getStatus() == 3) {
            itemHolder.stateTv.setText("提现失败");
            itemHolder.stateTv.setTextColor(mContext.getResources().getColor(R.color.ff7));
        } else if (bean.getStatus() == 2) {
            itemHolder.stateTv.setText("提现完成");
            itemHolder.stateTv.setTextColor(mContext.getResources().getColor(R.color.c66));
        } else {
            itemHolder.stateTv.setText("提现中");
            itemHolder.stateTv.setTextColor(mContext.getResources().getColor(R.color.golden));
        }
    }

    @Override
    public int getItemCount() {
        // The count is one higher when the footer is on; for 5 records it is 6.
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind through
     * WithdrawRecordListAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.item_record_time_tv)
        TextView timeTv;

        @BindView(R.id.item_record_amount_tv)
        TextView amountTv;

        @BindView(R.id.item_record_state_tv)
        TextView stateTv;
    }

    /**
     * The footer holder needs no view references, since onBindViewHolder skips it.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
