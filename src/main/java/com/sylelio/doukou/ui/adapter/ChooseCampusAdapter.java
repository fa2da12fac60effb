/*
 * Lists campuses for a single choice: the row at selectPosition shows its icon in the selected
 * state. Tapping a row moves the choice there, redraws all rows and tells OnSelectListener the new
 * position. The caller's list is held as given and read by index on every bind.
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

import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.CampusBean;

import java.util.List;

public class ChooseCampusAdapter extends RecyclerView.Adapter<ChooseCampusAdapter.ViewHolder> {

    private List<CampusBean> list;
    /**
     * Index of the chosen row. A value outside 0 to size minus 1, such as -1, leaves every row
     * unselected.
     */
    private int selectPosition;          // 选中
    private OnSelectListener listener;

    public ChooseCampusAdapter(List<CampusBean> schoolsIndexBeans, int selectPosition, OnSelectListener listener) {
        this.list = schoolsIndexBeans;
        this.selectPosition = selectPosition;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher_campus_list, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CampusBean dataBean = list.get(position);
        holder.mTvSchool.setText(dataBean.getName());
        holder.mTvDistance.setText(dataBean.getDistance());
        // Area and address are joined with no separator, and String.format turns a null part into
        // the text null.
        holder.mTvLocation.setText(String.format("%s%s", dataBean.getArea(), dataBean.getAddress()));
        // The selector drawable switches its picture with setSelected, so the next line decides
        // which state shows.
        holder.mImgSelect.setImageResource(R.drawable.selector_collect_btn);
        holder.mImgSelect.setSelected(position == selectPosition);
        // The position is captured at bind time and passed to the listener as is.
        // notifyDataSetChanged rebinds every row so the old choice loses its highlight.
        holder.itemView.setOnClickListener(view -> {
            selectPosition = position;
            notifyDataSetChanged();
            if (listener !=  null) {
                listener.onSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnSelectListener {
        void onSelect(int position);
    }
    
}
