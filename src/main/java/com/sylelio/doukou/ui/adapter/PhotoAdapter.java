/*
 * Shows picked photos plus a trailing "add" cell, up to a fixed maximum. The view type depends
 * only on whether the position equals the number of photos. Tapping the add cell opens
 * PictureSelector for the remaining count, with request code 188. The adapter never receives that
 * result, so the host has to feed chosen paths back through addList or setList. Deleting a photo
 * removes it from the shared list and rebinds everything.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.sylelio.doukou.R;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the trailing add cell, which uses item_select_photo.
     */
    public static final int ITEM_SELECT = 1;
    /**
     * View type of a photo cell, which uses item_show_photo.
     */
    public static final int ITEM_SHOW = 2;
    private FragmentActivity mContext;
    /**
     * Upper bound on photos; it sets the count shown on the add cell and the picker limit.
     */
    private int max;
    private List<String> dataList = new ArrayList<>();

    public PhotoAdapter(FragmentActivity context, int mMax) {
        this.mContext = context;
        this.max = mMax;
    }

    public void setList(List<String> mList) {
        this.dataList.clear();
        if (mList != null) {
            dataList.addAll(mList);
        }
        notifyDataSetChanged();
    }

    public void addList(List<String> mList) {
        if (mList != null) {
            dataList.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list itself. Changes made by callers affect the adapter without any notify.
     */
    public List<String> getList() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // The cell at index size is the add cell. For example, with two photos, positions 0 and 1
        // are photos and position 2 is the add cell.
        if (position == dataList.size()) {
            return ITEM_SELECT;
        } else {
            return ITEM_SHOW;
        }
    }

    // The trailing "add photo" slot is dropped once the limit is reached
    @Override
    public int getItemCount() {
        // For example, with max 9, three photos give 4 cells, while nine photos give exactly 9
        // cells and no add cell.
        return dataList.size() == max ? max : dataList.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_SHOW) {
            return new ViewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_photo, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same test as getItemViewType, so the cast matches the holder that
        // onCreateViewHolder built.
        if (position == dataList.size()) {
            ViewHolder holder1 = (ViewHolder) holder;
            holder1.tvMax.setText(String.format("（最多%s张）", max));
            holder1.itemView.setOnClickListener(v -> {
                PictureSelector.create(mContext)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(max - dataList.size())
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .sizeMultiplier(0.5f)
                        .isGif(false)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(188);
            });
        } else {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            FrescoUtil.loadLocalImage(dataList.get(position), holder1.img);
            holder1.delete.setOnClickListener(v -> {
                // The position was captured when this cell was bound. notifyDataSetChanged rebinds
                // every cell, so the delete handlers of later cells get their shifted positions.
                dataList.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Holder for the add cell; it only carries the label showing the maximum.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMax;

        public ViewHolder(View itemView) {
            super(itemView);
            tvMax = itemView.findViewById(R.id.tv_max);
        }
    }

    /**
     * Holder for a shown photo: the image and its delete icon.
     */
    class ViewHolder1 extends RecyclerView.ViewHolder {
        SimpleDraweeView img;
        ImageView delete;
        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img_photo);
            delete = itemView.findViewById(R.id.img_delete);
        }
    }
}
