/*
 * Shows a paged list of courses in a RecyclerView, followed by one footer row once noMore is set.
 * Callers replace the rows with setList or append a page with addList. getItemCount,
 * getItemViewType and isBottomView all place the footer at index dataList.size(). Course rows show
 * a cover, name, price and sales count, and tapping a row opens its detail screen through
 * EnvironmentUtil.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.CourseListBean;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Activity used as the context when a row click opens the detail screen.
     */
    private FragmentActivity mContext;
    private List<CourseListBean.ListBean> dataList = new ArrayList<>();
    /**
     * When true, one extra footer row is appended after the data rows.
     */
    private boolean noMore = false;

    public CourseListAdapter(FragmentActivity context) {
        this.mContext = context;
    }

    /**
     * Does a full refresh because toggling this adds or removes the footer position.
     */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the adapter empty but still refreshes the view.
     */
    public void setList(List<CourseListBean.ListBean> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike setList, a null page is ignored and no refresh is issued.
     */
    public void addList(List<CourseListBean.ListBean> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same test as getItemViewType, so with 10 courses and noMore set, only position 10
     * is the bottom view.
     */
    public boolean isBottomView(int position) {
        return noMore && position == dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return noMore && position == dataList.size() ? 2 : 1;
    }

    @Override
    public int getItemCount() {
        // Example: 10 courses give a count of 11 with the footer and 10 without it.
        return noMore ? dataList.size() + 1 : dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 gets a course row, and any other type gets the footer layout.
        if (viewType == 1) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false));
        }
        return new BottemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_no_more, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer holder has nothing to bind, so only course rows are filled.
        if (holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            CourseListBean.ListBean bean = dataList.get(position);
            FrescoUtil.loadHead(bean.getCourseCover(), holder1.mImgCover);
            // The author field is hidden on every course row.
            holder1.mTvAuthor.setVisibility(View.GONE);
            holder1.mTvName.setText(bean.getCourseName());
            holder1.mTvPrice.setText("¥" + bean.getCoursePrice());
            holder1.mTvNum.setText(bean.getCourseSaleCount() + "人付款");

            // The listener captures this bind's bean, so a recycled holder gets a new target on
            // its next bind.
            holder1.itemView.setOnClickListener(view -> EnvironmentUtil.gotoDetail(mContext, String.valueOf(bean.getId())));
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mImgCover;
        TextView mTvName, mTvTag, mTvPrice, mTvNum, mTvAuthor;
        CardView mCard;

        public ViewHolder(View view) {
            super(view);
            mImgCover = view.findViewById(R.id.img_cover);
            mTvName = view.findViewById(R.id.tv_name);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvAuthor = view.findViewById(R.id.tv_author);
            mTvPrice = view.findViewById(R.id.tv_price);
            mTvNum = view.findViewById(R.id.tv_num);
            mCard = view.findViewById(R.id.card);
        }
    }

    class BottemViewHolder extends RecyclerView.ViewHolder {

        public BottemViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
