/*
 * Adapter for a grid of local photo thumbnails, with an optional camera tile at position 0.
 * Selection is tracked twice, as a flag on each PathBean and as the selectedPaths list, and every
 * toggle updates both. When supportAdd is true, holders read photoPaths at an index shifted down
 * by one. Taps on a thumbnail, its select button or the camera tile go to the registered
 * listeners. Selecting past bound is refused and reported, while each accepted toggle reports the
 * new count and redraws that row.
 */
package com.sylelio.doukou.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.DoukouApplication;
import com.sylelio.doukou.R;
import com.sylelio.doukou.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * view type
     */
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_PHOTO = 1;

    /**
     * 每行显示的 item 数量
     */
    private int count;

    /**
     * photo最大可选数
     */
    private int bound = 9;

    /**
     * 图片地址集合
     */
    private List<PathBean> photoPaths = new ArrayList<>();
    /**
     * The size of this list is what bound is checked against. setSelectedPaths replaces it without
     * changing any PathBean flag, so the caller must keep the two consistent.
     */
    private List<String> selectedPaths = new ArrayList<>();

    /**
     * 可否支持照相
     */
    private boolean supportAdd = true;

    /**
     * 是否支持多选
     */
    private boolean multiChoose = true;

    /**
     * 上下文信息对象
     */
    private Context mContext;


    /**
     * click listener
     */
    private OnPhotoSelectClickListener onPhotoSelectClickListener;
    private OnPhotoPreviewClickListener onPhotoPreviewClickListener;
    private OnPhotoSelectBoundListener onPhotoSelectBoundListener;
    private OnTakePhotoClickListener mTakePhotoClickListener;


    public ThumbnailAdapter(Context context, int count, int bound) {
        this.mContext = context;
        this.count = count;
        this.bound = bound;
    }

    public ThumbnailAdapter(Context context, int count, int bound, boolean supportAdd, boolean multiChoose) {
        this.mContext = context;
        this.count = count;
        this.bound = bound;
        this.supportAdd = supportAdd;
        this.multiChoose = multiChoose;
    }

    public void setSupportAdd(boolean supportAdd) {
        this.supportAdd = supportAdd;
    }


    public int getBound() {
        return bound;
    }

    public void setBound(int bound) {
        this.bound = bound;
    }

    /**
     * Refills the current list with one new PathBean per string, and a null argument leaves it
     * empty. After setPhotoPaths this list is the caller's own, so it is the caller's list that
     * gets cleared and refilled.
     */
    public void setPaths(List<String> photoPaths) {
        this.photoPaths.clear();
        if (photoPaths != null) {
            for (String photoPath : photoPaths) {
                this.photoPaths.add(new PathBean(photoPath));
            }
        }
        notifyDataSetChanged();
    }

    public void setPhotoPaths(List<PathBean> photoPaths) {
        // A different incoming list makes the old one get emptied before it is dropped. Passing
        // the same list keeps its contents and only redraws. The caller's list is then used
        // directly, not copied.
        if (this.photoPaths != photoPaths) {
            this.photoPaths.clear();
        }
        this.photoPaths = photoPaths;
        notifyDataSetChanged();
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        // Stores the caller's list itself, so later adds and removes made here also change that
        // list.
        this.selectedPaths = selectedPaths;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public void setOnPhotoSelectClickListener(OnPhotoSelectClickListener onPhotoSelectClickListener) {
        this.onPhotoSelectClickListener = onPhotoSelectClickListener;
    }

    public void setOnPhotoPreviewClickListener(OnPhotoPreviewClickListener onPhotoPreviewClickListener) {
        this.onPhotoPreviewClickListener = onPhotoPreviewClickListener;
    }

    public void setOnPhotoSelectBoundListener(OnPhotoSelectBoundListener onPhotoSelectBoundListener) {
        this.onPhotoSelectBoundListener = onPhotoSelectBoundListener;
    }

    public void setTakePhotoClickListener(OnTakePhotoClickListener onTakePhotoClickListener) {
        this.mTakePhotoClickListener = onTakePhotoClickListener;
    }

    /**
     * Toggles the photo at an adapter position, with the camera tile counted. For example, with
     * supportAdd true, position 3 maps to photoPaths index 2. No bound check is made here.
     */
    public void notifyPreviewItemChanged(int position) {
        PathBean pathBean = photoPaths.get(supportAdd ? position - 1 : position);
        if (pathBean.isSelected()) {
            if (selectedPaths.size() > 0 && selectedPaths.contains(pathBean.getPath())) {
                selectedPaths.remove(pathBean.getPath());
            }
        } else {
            selectedPaths.add(pathBean.getPath());
        }
        pathBean.setSelected(!pathBean.isSelected());
        if (onPhotoSelectClickListener != null) {
            onPhotoSelectClickListener.onPhotoSelectClick(selectedPaths.size());
        }
        // Redraws by adapter position, not by list index, so the camera offset is kept.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CAMERA) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_camera, parent, false);
            // Each cell's height is the screen width divided by count, so 1080 px and count 4 give
            // 270 px. count must not be zero.
            view.getLayoutParams().height = DoukouApplication.screenWidth / count;
            CameraViewHolder viewHolder = new CameraViewHolder(view);
            return viewHolder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_layout, parent, false);
        view.getLayoutParams().height =DoukouApplication.screenWidth / count;
        ThumbnailViewHolder viewHolder = new ThumbnailViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CameraViewHolder) {
            ((CameraViewHolder) holder).camera.setOnClickListener(v -> {
                if (mTakePhotoClickListener != null) {
                    mTakePhotoClickListener.takePhoto();
                }
            });
        } else if (holder instanceof ThumbnailViewHolder) {
            // With supportAdd true, positions 1..n map to indexes 0..n-1. An out-of-range index
            // leaves the holder's previous pathBean and image in place.
            int index = supportAdd ? position - 1 : position;
            if (photoPaths != null && index < photoPaths.size()) {
                ((ThumbnailViewHolder) holder).pathBean = photoPaths.get(index);
                FrescoUtil.loadLocalImage(((ThumbnailViewHolder) holder).pathBean.getPath(),
                        ((ThumbnailViewHolder) holder).mThumbnailImageView);
                ((ThumbnailViewHolder) holder).mSelectButton.setImageResource(((ThumbnailViewHolder) holder).pathBean.isSelected() ?
                        R.drawable.icon_select_y : R.drawable.icon_select_n);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 照相类型以及默认的选择
        return supportAdd && position == 0 ? TYPE_CAMERA : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // Adds one item for the camera tile. setSupportAdd does not notify, so call a notify
        // method after changing it.
        return supportAdd ? (photoPaths.size() + 1) : photoPaths.size();
    }

    /**
     * photo选择的回调监听
     */
    public interface OnPhotoSelectClickListener {
        void onPhotoSelectClick(int selectCount);
    }

    /**
     * photo选择超过数量的监听
     */
    public interface OnPhotoSelectBoundListener {
        void onPhotoSelectBound(int bound);
    }

    /**
     * photo预览
     */
    public interface OnPhotoPreviewListener {
        void preview(String path);
    }

    /**
     * photo预览
     */
    public interface OnPhotoPreviewClickListener {
        /**
         * pos is the adapter position with the camera tile counted. It can be passed straight back
         * to notifyPreviewItemChanged.
         */
        void onPhotoPreviewClick(int pos, String path, boolean isSelected);
    }

    /**
     * 照相
     */
    public interface OnTakePhotoClickListener {
        void takePhoto();
    }

    class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.thumbnail_imageView)
        SimpleDraweeView mThumbnailImageView;
        @BindView(R.id.select_button)
        ImageView mSelectButton;

        /**
         * Photo last bound to this holder. It is set in onBindViewHolder and read by both click
         * handlers.
         */
        PathBean pathBean;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // multiChoose is read once, when the holder is created. With the button hidden,
            // thumbnails still report preview taps.
            mSelectButton.setVisibility(multiChoose ? View.VISIBLE : View.GONE);
        }

        @OnClick(R.id.thumbnail_imageView)
        void OnThumb(View view) {
            if (onPhotoPreviewClickListener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION while an adapter update
                // is pending.
                onPhotoPreviewClickListener.onPhotoPreviewClick(getAdapterPosition(), pathBean.getPath(), pathBean.isSelected());
            }
        }

        @OnClick(R.id.select_button)
        void OnSelect(View view) {
            // Only a new selection is checked against bound, and deselecting always passes. With
            // bound 9 and nine already selected, tapping an unselected photo calls
            // onPhotoSelectBound(9) and changes nothing.
            if (!pathBean.isSelected() && selectedPaths.size() >= bound) {
                if (onPhotoSelectBoundListener != null) {
                    onPhotoSelectBoundListener.onPhotoSelectBound(bound);
                }
            } else {
                if (pathBean.isSelected()) {
                    if (selectedPaths.size() > 0 && selectedPaths.contains(pathBean.getPath())) {
                        selectedPaths.remove(pathBean.getPath());
                    }
                } else {
                    selectedPaths.add(pathBean.getPath());
                }

                // The listener hears the new count before the flag flips and the row redraws.
                if (onPhotoSelectClickListener != null) {
                    onPhotoSelectClickListener.onPhotoSelectClick(selectedPaths.size());
                }

                pathBean.setSelected(!pathBean.isSelected());
                // The redraw runs onBindViewHolder again, which swaps the select icon to match the
                // flipped flag.
                notifyItemChanged(getAdapterPosition());
            }
        }

    }

    class CameraViewHolder extends RecyclerView.ViewHolder {

        FrameLayout camera;

        public CameraViewHolder(View itemView) {
            super(itemView);
            // The cast requires R.id.camera in the camera layout to be a FrameLayout. Any other
            // view class there throws ClassCastException.
            camera = (FrameLayout) itemView.findViewById(R.id.camera);
        }

    }

}
