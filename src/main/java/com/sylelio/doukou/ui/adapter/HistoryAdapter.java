/*
 * Feeds a RecyclerView from one flat list that mixes date headers with records, where any item
 * with a null id counts as a header. getItemViewType, the grid span lookup and onBindViewHolder
 * all branch on that single test. As a result, headers fill a whole grid row while records take
 * one cell each. New pages arrive through addList, and deletions are sent back to the owning
 * HistoryFragment.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.HistoryBean;
import com.sylelio.doukou.ui.fragment.HistoryFragment;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Browsing history grid: date headers (items with only seeTime, spanning the row) followed by the
 * courses (type 1) or goods (type 2) seen that day. Tap opens the detail, long press deletes one record.
 */
public class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_DATE = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Used for the host activity when opening a detail screen and for delete requests.
     */
    private HistoryFragment fragment;
    /**
     * spanCount must equal the grid's column count so a header spans the full row. type 2 selects
     * the goods fields, and any other value selects the course fields.
     */
    private int spanCount, type;
    /**
     * The adapter's own list: setList and addList copy items into it, so later changes to a
     * caller's list do not show here.
     */
    private List<HistoryBean.ListBean> dataList = new ArrayList<>();

    public HistoryAdapter(HistoryFragment fragment, int spanCount, int type) {
        this.fragment = fragment;
        this.spanCount = spanCount;
        this.type = type;
    }

    public void setList(List<HistoryBean.ListBean> list) {
        // Clearing first means that passing null empties the grid.
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addList(List<HistoryBean.ListBean> list) {
        if (list != null && !list.isEmpty()) {
            // A page that continues the last day of the previous one would repeat its header.
            if (!dataList.isEmpty() && isDate(list.get(0))
                    && list.get(0).getSeeTime().equals(dataList.get(dataList.size() - 1).getSeeTime())) {
                // Drops only the header. For example, a page of [header D, a, b] arriving after a
                // list whose last row has seeTime D appends just a and b.
                list = list.subList(1, list.size());
            }
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    private boolean isDate(HistoryBean.ListBean bean) {
        // Headers are recognized only by a null id, so a record that lacks an id would also be
        // drawn as a header.
        return bean.getId() == null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only when a GridLayoutManager is already set at attach
        // time. With any other manager, every item is laid out plainly.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // For example, with spanCount 3 a header takes 3 cells and each record takes
                    // 1, so records wrap three to a row.
                    return getItemViewType(position) == VIEW_TYPE_DATE ? spanCount : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isDate(dataList.get(position)) ? VIEW_TYPE_DATE : VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DATE) {
            return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_date, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryBean.ListBean bean = dataList.get(position);
        // Headers only show their date and get no click or long-press handlers.
        if (holder instanceof DateViewHolder) {
            ((DateViewHolder) holder).tvDate.setText(bean.getSeeTime());
            return;
        }
        ItemViewHolder item = (ItemViewHolder) holder;
        // Goods and courses open different detail screens, but both are keyed by productId.
        if (type == 2) {
            FrescoUtil.loadHead(bean.getPic(), item.imgCover);
            item.tvName.setText(bean.getName());
            item.tvPrice.setText("¥" + bean.getPrice());
            item.itemView.setOnClickListener(v -> EnvironmentUtil.gotoGoodsDetail(fragment.getActivity(), bean.getProductId()));
        } else {
            FrescoUtil.loadHead(bean.getCourseCover(), item.imgCover);
            item.tvName.setText(bean.getCourseName());
            item.tvPrice.setText("¥" + bean.getCoursePrice());
            item.itemView.setOnClickListener(v -> EnvironmentUtil.gotoDetail(fragment.getActivity(), bean.getProductId()));
        }
        // A long press asks for confirmation before the fragment deletes the record by its id.
        // Returning true consumes the event, so no click follows.
        item.itemView.setOnLongClickListener(v -> {
            new AlertDialog.Builder(v.getContext())
                    .setMessage("确认删除该浏览记录？")
                    .setPositiveButton("确定", (d, w) -> fragment.deleteSingleHistory(bean.getId()))
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        });
    }

    /**
     * Looks up its view once, when the holder is created, so binding only sets the text.
     */
    static class DateViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        DateViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Looks up its views once, when the holder is created, so binding only sets values and
     * listeners.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgCover;
        TextView tvName, tvPrice;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
