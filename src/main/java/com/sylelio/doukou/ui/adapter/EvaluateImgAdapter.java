/*
 * Shows the image URLs of one review in a RecyclerView, all in one layout chosen by the type given
 * at construction, and opens a PreviewDialog for an image when it is tapped. The type is not a
 * per-item view type. It is read in both onCreateViewHolder and onBindViewHolder, so the holder
 * class created in one and the cast done in the other must stay paired. Images are loaded through
 * FrescoUtil.loadHead.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.ui.dialog.PreviewDialog;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class EvaluateImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private FragmentActivity mContext;
    private List<String> dataList = new ArrayList<>();
    /**
     * Layout selector fixed for the adapter's life: 1 picks layout_img_1, 2 picks layout_img_2,
     * and any other value picks layout_img_3.
     */
    private int mType;

    /**
     * The activity supplies the support FragmentManager that shows the preview dialog.
     */
    public EvaluateImgAdapter(FragmentActivity context, int type) {
        this.mContext = context;
        this.mType = type;
    }

    /**
     * A null list clears the adapter and still refreshes it.
     */
    public void setList(List<String> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and no refresh is issued.
     */
    public void addList(List<String> list) {
        if (list != null) {
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Because this switches on mType rather than viewType, every holder in one adapter has the
        // same class; getItemViewType is not overridden.
        switch (mType) {
            case 1:
                holder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_img_1, parent, false));
                break;
            case 2:
                holder = new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_img_2, parent, false));
                break;
            default:
                holder = new ViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_img_3, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read once so that the click lambda below captures the URL for this position.
        String url = dataList.get(position);
        // Each case casts to the holder class that the matching case in onCreateViewHolder
        // created, so changing one switch without the other causes a ClassCastException.
        switch (mType) {
            case 1:
                ViewHolder holder1 = (ViewHolder) holder;
                FrescoUtil.loadHead(url, holder1.img);
                // Opens the preview of this image through the activity's support FragmentManager.
                holder1.img.setOnClickListener(view -> PreviewDialog.showDialog(mContext.getSupportFragmentManager(), url));
                break;
            case 2:
                ViewHolder1 holder11 = (ViewHolder1) holder;
                FrescoUtil.loadHead(url, holder11.img);
                holder11.img.setOnClickListener(view -> PreviewDialog.showDialog(mContext.getSupportFragmentManager(), url));
                break;
            case 3:
                ViewHolder2 holder2 = (ViewHolder2) holder;
                FrescoUtil.loadHead(url, holder2.img);
                holder2.img.setOnClickListener(view -> PreviewDialog.showDialog(mContext.getSupportFragmentManager(), url));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView img;

        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {

        SimpleDraweeView img;

        public ViewHolder1(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {

        SimpleDraweeView img;

        public ViewHolder2(View view) {
            super(view);
            img = view.findViewById(R.id.img);
        }
    }

}
