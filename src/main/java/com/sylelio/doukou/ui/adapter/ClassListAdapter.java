/*
 * Renders purchased-course rows from an internal list that setList replaces and addList extends.
 * Each row shows cover, product name, course style and campus, plus an optional action button: pay
 * the balance for an installment item with money left unpaid, or leave an evaluation when
 * commenting is open. Tapping the row itself opens ClassListActivity for that order, and each
 * button opens its own screen with the row's bean as an extra. All navigation goes through the
 * FragmentActivity given to the constructor.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.ClassListBean;
import com.sylelio.doukou.ui.activity.ClassListActivity;
import com.sylelio.doukou.ui.activity.CourseEvaluateActivity;
import com.sylelio.doukou.ui.activity.InstallmentActivity;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity mContext;

    /**
     * Owned by the adapter; callers' lists are copied in, never stored.
     */
    private List<ClassListBean.ListBean> dataList = new ArrayList<>();

    public ClassListAdapter(FragmentActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * A null list simply empties the adapter, and the redraw still runs.
     */
    public void setList(List<ClassListBean.ListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and triggers no redraw.
     */
    public void addList(List<ClassListBean.ListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassListAdapter.ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mybuy, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, int position) {
        ClassListBean.ListBean bean = dataList.get(position);
        // The cast holds because onCreateViewHolder returns a ViewHolder1 for every viewType.
        ViewHolder1 holder = (ViewHolder1) holder1;
        // Hidden first because a recycled row may still show a button from a previous item.
        holder.tvPay.setVisibility(View.GONE);
        holder.tvCampus.setText(bean.getCampusName());
        holder.tvCampus.setVisibility(TextUtils.isEmpty(bean.getCampusName()) ? View.GONE : View.VISIBLE);
        FrescoUtil.loadHead(bean.getProductPic(), holder.imgCover);
        holder.tvDesc.setText(bean.getProductName());
        holder.tvCourseType.setText(bean.getCourseStyle());
        // Shown only for itemType 3 with unCoursePay above 0; an unpaid amount of 0 keeps the
        // button hidden.
        if (bean.getItemType() == 3 && bean.getUnCoursePay() > 0) {
            holder.tvPay.setText("支付尾款");
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvPay.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, InstallmentActivity.class);
                // The row's bean reaches InstallmentActivity under the key "data".
                intent.putExtra("data", bean);
                mContext.startActivity(intent);
            });
        }
        // Checked after the payment case, so it wins on overlap: itemType 3, unCoursePay 50 and
        // commentItemStatus 1 ends with the "去评价" text and a listener opening
        // CourseEvaluateActivity.
        if (bean.getCommentItemStatus() == 1) {
            holder.tvPay.setText("去评价");
            holder.tvPay.setVisibility(View.VISIBLE);
            holder.tvPay.setOnClickListener(v -> {
                mContext.startActivity(
                        new Intent(mContext, CourseEvaluateActivity.class)
                                .putExtra("detail", bean)
                );
            });
        }
        // Set on every bind, so the row always opens the order of the item currently bound.
        holder1.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, ClassListActivity.class)
                    .putExtra("orderId", bean.getOrderId())
            );
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cover)
        SimpleDraweeView imgCover;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_campus)
        TextView tvCampus;
        @BindView(R.id.tv_course_type)
        TextView tvCourseType;
        @BindView(R.id.tv_pay)
        TextView tvPay;

        public ViewHolder1(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
