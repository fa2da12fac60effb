/*
 * Renders teacher-campus entries as rows showing avatar, name, campus, distance and address, with
 * a trailing icon whose role depends on type. With type 1 the rows form a single-choice list:
 * selectPosition marks the chosen row, and a tap moves it, redraws every row and reports the index
 * to the listener. With any other type the icon is a right arrow and a tap only reports the index.
 * The list is kept as passed in, so its current size drives getItemCount.
 */
package com.sylelio.doukou.ui.adapter;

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
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.List;

public class ChooseTeacherAdapter extends RecyclerView.Adapter<ChooseTeacherAdapter.ViewHolder> {

    private List<CourseDetail.TeacherCampusListBean> list;
    /**
     * 1 turns on single-choice mode; every other value makes rows plain tappable links.
     */
    private int type;
    /**
     * Row index shown as selected in type 1; a value outside 0..size-1, such as -1, leaves no row
     * selected.
     */
    private int selectPosition;
    private ChooseTeacherAdapter.OnSelectListener listener;

    public ChooseTeacherAdapter(List<CourseDetail.TeacherCampusListBean> list, int type, int selectPosition, OnSelectListener listener) {
        this.list = list;
        this.type = type;
        this.selectPosition = selectPosition;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ChooseTeacherAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChooseTeacherAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChooseTeacherAdapter.ViewHolder holder, int position) {
        CourseDetail.TeacherCampusListBean bean = list.get(position);
        FrescoUtil.loadHead(bean.getIcon(), holder.mImgAvatar);
        holder.mTvTeacherName.setText(bean.getPersonName());
        holder.mTvSchool.setText(bean.getCampusName());
        holder.mTvDistance.setText(bean.getDistance());
        holder.mTvLocation.setText(bean.getAllAddress());
        if (type == 1) {
            holder.mImgSelect.setImageResource(R.drawable.selector_collect_btn);
            // Rows are recycled, so the selected flag is written on every bind, both true and
            // false, to clear a mark left by an earlier row.
            holder.mImgSelect.setSelected(position == selectPosition);
            holder.itemView.setOnClickListener(v -> {
                // The lambda captures this bind's position: tapping the row bound at 2 sets
                // selectPosition to 2.
                selectPosition = position;
                // A full redraw is needed because the previously selected row must lose its mark,
                // and its index is no longer stored.
                this.notifyDataSetChanged();
                // The listener may be null, in which case taps only change the selection.
                if (listener != null) {
                    listener.onSelect(position);
                }
            });
        } else {
            holder.mImgSelect.setImageResource(R.drawable.ic_right_mini);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor was given a null list.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_avatar)
        SimpleDraweeView mImgAvatar;
        @BindView(R.id.tv_teacher_name)
        TextView mTvTeacherName;
        @BindView(R.id.tv_school)
        TextView mTvSchool;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_location)
        TextView mTvLocation;
        @BindView(R.id.img_select)
        ImageView mImgSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
}
