/*
 * Shows one photo per string in photoList, loaded with FrescoUtil.loadHead. On each bind it sets
 * the photo's height from the screen-based width value.
 */
package com.sylelio.doukou.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.azhon.appupdate.utils.ScreenUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.List;

public class CertificatePhotoAdapter extends RecyclerView.Adapter<CertificatePhotoAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so row count and order come straight from the caller's list.
     */
    private List<String> photoList;

    public CertificatePhotoAdapter(Context context, List<String> photoList) {
        this.mContext = context;
        this.photoList = photoList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_certificate_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FrescoUtil.loadHead(photoList.get(position), holder.photoIv);
        ViewGroup.LayoutParams lp = holder.photoIv.getLayoutParams();
        // Height is the value from ScreenUtil.getWith minus dp2pxInt(115), divided by 3 with
        // integer division. For example, 1080 minus 345 gives 735, which yields 245 pixels. Width
        // is left as the layout sets it.
        lp.height = (ScreenUtil.getWith(mContext) - DimensionUtil.dp2pxInt(115)) / 3;
        holder.photoIv.setLayoutParams(lp);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.certificate_item_sdv)
        SimpleDraweeView photoIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
