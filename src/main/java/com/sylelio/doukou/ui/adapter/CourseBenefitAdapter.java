/*
 * Renders notification messages as cards in a RecyclerView, followed by a footer row once noMore
 * is set. Each bean's type picks the card's title, hint and the label/value rows added to its
 * AddItemDataView. The type also picks which activity a tap opens: 10 for commission payouts, 20
 * for course purchases, 120 for course completion. setList replaces the beans and addList appends
 * a page, and both refresh the whole list.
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

import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.MsgDetailsBean;
import com.sylelio.doukou.ui.activity.ClassListActivity;
import com.sylelio.doukou.ui.activity.CourseDetailActivity;
import com.sylelio.doukou.ui.activity.MyBenefitActivity;
import com.sylelio.doukou.ui.activity.NotificationActivity;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.widget.AddItemDataView;

import java.util.ArrayList;
import java.util.List;

public class CourseBenefitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean noMore = false;
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    private List<MsgDetailsBean> dataList;
    private NotificationActivity mContext;

    public CourseBenefitAdapter(NotificationActivity context) {
        mContext = context;
        dataList = new ArrayList<>();
    }

    public void setList(List<MsgDetailsBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<MsgDetailsBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * The footer is the only position equal to dataList.size(), and it exists only while noMore is
     * set.
     */
    public boolean isBottomView(int position) {
        return noMore && position == dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // View type 2 is the footer and 1 is a notification card; onCreateViewHolder relies on
        // these same literals.
        if (noMore && position == dataList.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifi_a, parent, false));
        } else {
            return new BottomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder itemHolder = (ViewHolder) holder;
            MsgDetailsBean bean = dataList.get(position);

            // The stamp shows on the first card, and on any card whose createTime
            // StringUtil.isCloseEnough does not treat as near the previous card's. A run of nearby
            // messages therefore shares one stamp.
            if (position == 0 || !StringUtil.isCloseEnough(bean.getCreateTime(), dataList.get(position - 1).getCreateTime())) {
                itemHolder.stampTv.setVisibility(View.VISIBLE);
                itemHolder.stampTv.setText(StringUtil.getDate2(bean.getCreateTime()));
            } else {
                itemHolder.stampTv.setVisibility(View.GONE);
            }

            // Holders are recycled, so rows added for an earlier bean are removed before this
            // bean's rows are added; otherwise they would pile up.
            itemHolder.dataIdv.clearAllViews();
            switch (bean.getType()) {
                case 10:
                    itemHolder.titleTv.setText("佣金发放通知");
                    itemHolder.hintTv.setText("佣金已发放!");
                    // The amount is shown with a yuan suffix, and the payout date comes from
                    // commissionTime.
                    itemHolder.dataIdv.addItemView("发放金额", bean.getCommissionAmount() + "元");
                    itemHolder.dataIdv.addItemView("发放时间", StringUtil.getDate2(bean.getCommissionTime()));
                    break;
                case 20:
                    itemHolder.titleTv.setText("课程购买成功通知");
                    itemHolder.hintTv.setText("报名成功！");
                    itemHolder.dataIdv.addItemView("课程标题", bean.getCourseTitle());
                    itemHolder.dataIdv.addItemView("上课校区", bean.getCampusName());
                    itemHolder.dataIdv.addItemView("上课地址", bean.getCourseAdress());
                    break;
                case 120:
                    itemHolder.titleTv.setText("课程结业通知");
                    itemHolder.hintTv.setText("恭喜您顺利结业，结业证书已发放");
                    itemHolder.dataIdv.addItemView("课程标题", bean.getCourseTitle());
                    // The completion date is also read from commissionTime.
                    itemHolder.dataIdv.addItemView("结业时间", StringUtil.getDate2(bean.getCommissionTime()));
                    break;
                default:
                    break;
            }

            // The type is read again at tap time, from the same bean captured for this binding.
            itemHolder.itemView.setOnClickListener(v -> {
                switch (bean.getType()) {
                    //佣金
                    case 10:
                        mContext.startActivity(new Intent(mContext, MyBenefitActivity.class));
                        break;
                    //购买课程
                    case 20:
                        mContext.startActivity(new Intent(mContext, CourseDetailActivity.class).putExtra("courseId", bean.getCourseId()));
                        break;
                    //班级结业
                    case 120:
                        // For completion notices, the course id is passed under the orderId key.
                        mContext.startActivity(new Intent(mContext, ClassListActivity.class).putExtra("orderId", bean.getCourseId()));
                    default:
                        break;
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_stamp_tv)
        TextView stampTv;
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.hint_tv)
        TextView hintTv;
        @BindView(R.id.notice_data_idv)
        AddItemDataView dataIdv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class BottomViewHolder extends RecyclerView.ViewHolder {
        public BottomViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
