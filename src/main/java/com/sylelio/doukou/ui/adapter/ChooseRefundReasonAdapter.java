/*
 * Lists refund reasons for a single choice, tracked by both index and string. The constructor
 * picks the starting index from the given string. Each row tap updates the choice, redraws all
 * rows and passes the chosen string to OnCheckListener.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Context;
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

import java.util.List;

public class ChooseRefundReasonAdapter extends RecyclerView.Adapter<ChooseRefundReasonAdapter.ViewHolder> {
    /**
     * When true, tapping the chosen row again clears the choice.
     */
    private boolean cancelable;
    private Context mContext;
    private String curSelStr;
    /**
     * -1 means nothing is chosen.
     */
    private int curSelIndex = -1;
    private List<String> reasonList;
    private OnCheckListener onCheckListener;

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }

    public ChooseRefundReasonAdapter(Context context, String curSelStr, boolean cancelable, List<String> reasonList) {
        this.mContext = context;
        this.curSelStr = curSelStr;
        this.reasonList = reasonList;
        this.cancelable = cancelable;
        // With duplicate strings, indexOf picks the first match. A null or absent string keeps the
        // index at -1.
        if (this.curSelStr != null && reasonList.contains(this.curSelStr)) {
            curSelIndex = reasonList.indexOf(this.curSelStr);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_choose_refund_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.reasonTv.setText(reasonList.get(position));
        holder.checkedIv.setSelected(curSelIndex == position);
        holder.itemView.setOnClickListener(view -> {
            // With no listener set, taps change nothing.
            if (onCheckListener != null) {
                // Example with cancelable true: if row 2 is chosen, tapping row 2 sets the index
                // to -1 and sends an empty string. With cancelable false, the same tap keeps row 2
                // and sends its reason again.
                if (cancelable && curSelIndex == position) {
                    curSelIndex = -1;
                    curSelStr = "";
                } else {
                    curSelIndex = position;
                    curSelStr = reasonList.get(curSelIndex);
                }
                // Full redraw, so the previously checked row becomes unchecked.
                notifyDataSetChanged();
                onCheckListener.onCheckData(curSelStr);
            }
        });
    }

    @Override
    public int getItemCount() {
        return reasonList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_reason_tv)
        TextView reasonTv;
        @BindView(R.id.item_checked_iv)
        ImageView checkedIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnCheckListener {
        void onCheckData(String chooseStr);
    }
}
