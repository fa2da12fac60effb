/*
 * Shows a list of classes, each with up to three uploaded photos, and switches every row between a
 * viewing mode and a choose mode. The shared choose flag decides, per row, whether a photo tap
 * toggles a selection mark or opens a preview or detail dialog, and whether the share and upload
 * buttons appear. Selection state lives in each row's PictureListBean entries. Those entries are
 * read when a row is bound and flipped by taps or by setChooseAll, after which the listener
 * receives the whole list. Sharing builds a long poster and uploading opens an image picker, both
 * through the hosting ClassListActivity, whose public fields and methods the adapter uses
 * directly.
 */
package com.sylelio.doukou.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.AfterClassBean;
import com.sylelio.doukou.mvp.model.LongPosterBean;
import com.sylelio.doukou.ui.activity.ClassListActivity;
import com.sylelio.doukou.ui.dialog.ImageDetailDialog;
import com.sylelio.doukou.ui.dialog.PosterDialog2;
import com.sylelio.doukou.ui.dialog.PreviewDialog;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.widget.LongPoster;

import java.util.List;

public class AlreadyUploadAdapter extends RecyclerView.Adapter<AlreadyUploadAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied, and rows index into it by adapter position, so the
     * caller must call a notify method after changing it.
     */
    private List<AfterClassBean.ClassListBean> dataList;
    /**
     * Activity used for dialogs, the picker and poster creation; row callbacks read its courseName
     * and shareUrl fields and write its afterClassId field.
     */
    ClassListActivity mContext;

    /**
     * True while in choose mode. It is read both at bind time and inside click callbacks, so a tap
     * always acts on the current mode.
     */
    private boolean choose;
    private OnChangeListener listener;

    /**
     * Called after every selection change made here, always with the complete list rather than
     * only the changed entry.
     */
    public interface OnChangeListener {
        void change(List<AfterClassBean.ClassListBean> dataList);
    }

    public AlreadyUploadAdapter(ClassListActivity context, List<AfterClassBean.ClassListBean> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    /**
     * Every row is rebound because the mode affects the checkmarks and the share and upload
     * buttons on all visible rows at once.
     */
    public void changeMode(boolean choose) {
        this.choose = choose;
        notifyDataSetChanged();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;

    }

    /**
     * Sets the flag on every picture entry of every class, so a class with no entries is left as
     * it is. For example, passing false after two photos were selected clears both, refreshes the
     * rows, then reports the list.
     */
    public void setChooseAll(boolean isChooseAll) {
        for (AfterClassBean.ClassListBean data : dataList) {
            for (AfterClassBean.PictureListBean pictureSelectBean : data.getPictureSelectList()) {
                pictureSelectBean.setSelect(isChooseAll);
            }
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.change(dataList);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Holders are recycled, so this row's views may still show an earlier row; everything
        // below resets visibility before showing what this class needs.
        AfterClassBean.ClassListBean data = dataList.get(position);

        // All three photo frames start hidden; without this, a row with one photo would keep the
        // second and third images of a row bound earlier.
        holder.mFl1.setVisibility(View.GONE);
        holder.mFl2.setVisibility(View.GONE);
        holder.mFl3.setVisibility(View.GONE);
        holder.mFlRoot.setVisibility(View.VISIBLE);
        holder.mTvDate.setVisibility(View.VISIBLE);
        holder.mBtnShare.setVisibility(choose ? View.GONE : View.VISIBLE);

        // The lambda captures this row's data, so the poster is built for the class shown at bind
        // time.
        holder.mBtnShare.setOnClickListener(v -> {
            LongPosterBean posterBean = new LongPosterBean();
            posterBean.setCourseName(mContext.courseName);
            posterBean.setDetailName(data.getClassName());
            posterBean.setQrCodeUrl(mContext.shareUrl);
            posterBean.setPhotoList(data.getPictureList());
            LongPoster.createPoster(mContext, posterBean, new LongPoster.Listener() {
                @Override
                public void onSuccess(String postUrl) {
                    mContext.hideInfoProgressDialog();
                    PosterDialog2.showDialog(mContext.getSupportFragmentManager(), postUrl);
                }

                @Override
                public void onFail() {
                    mContext.hideInfoProgressDialog();
                }
            });
        });

        holder.mTvName.setText(data.getClassName());
        holder.mTvDate.setText(StringUtil.getDate2(data.getUploadTime()));

        // pictureSelectList is read at the same indexes as pictureList, so it must hold at least
        // as many entries as the pictures shown, or get(i) throws.
        List<String> pictureList = data.getPictureList();
        List<AfterClassBean.PictureListBean> pictureSelectList = data.getPictureSelectList();
        // With no pictures, the whole image area and the date are hidden, leaving the name and,
        // outside choose mode, the upload button.
        if (StringUtil.isEmpty(pictureList)) {
            holder.mFlRoot.setVisibility(View.GONE);
            holder.mTvDate.setVisibility(View.GONE);
        } else if (pictureList.size() >= 1) {
            holder.mFl1.setVisibility(View.VISIBLE);
            holder.mSelect1.setSelected(pictureSelectList.get(0).isSelect());
            holder.mFl1.setOnClickListener(new AlreadyUploadFirstPhotoClickListener(this, pictureSelectList, holder, pictureList, data));
            holder.mSelect1.setVisibility(choose ? View.VISIBLE : View.GONE);
            FrescoUtil.loadHead(pictureList.get(0), holder.mImg1);

            if (pictureList.size() >= 2) {
                holder.mFl2.setVisibility(View.VISIBLE);
                holder.mSelect2.setSelected(pictureSelectList.get(1).isSelect());
                holder.mFl2.setOnClickListener(new AlreadyUploadSecondPhotoClickListener(this, pictureSelectList, holder, pictureList, data));
                holder.mSelect2.setVisibility(choose ? View.VISIBLE : View.GONE);
                FrescoUtil.loadHead(pictureList.get(1), holder.mImg2);
            }

            if (pictureList.size() >= 3) {
                holder.mFl3.setVisibility(View.VISIBLE);
                holder.mSelect3.setSelected(pictureSelectList.get(2).isSelect());
                // The third frame acts on index 2. In choose mode it flips that entry and its
                // checkmark and reports the list; otherwise it opens a dialog whose delete action
                // asks the activity to remove this picture from this class.
                holder.mFl3.setOnClickListener(v -> {
                    if (choose) {
                        pictureSelectList.get(2).setSelect(!pictureSelectList.get(2).isSelect());
                        holder.mSelect3.setSelected(pictureSelectList.get(2).isSelect());
                        if (listener != null) {
                            listener.change(dataList);
                        }
                    } else {
                        if (pictureList.size() == 1) {
                            PreviewDialog.showDialog(mContext.getSupportFragmentManager(), pictureList.get(2));
                        } else {
                            ImageDetailDialog.showDialog(mContext.getSupportFragmentManager(), pictureList.get(2)).setDeleteListener(() -> {
                                mContext.deletePicture(data.getAfterClassId(), pictureList.get(2));
                            });
                        }
                    }
                });
                holder.mSelect3.setVisibility(choose ? View.VISIBLE : View.GONE);
                FrescoUtil.loadHead(pictureList.get(2), holder.mImg3);
            }
        }

        // Uploading is offered only outside choose mode and while fewer than three pictures exist,
        // matching the three frames.
        holder.mBtnUpload.setVisibility((choose || pictureList.size() >= 3) ? View.GONE : View.VISIBLE);
        holder.mBtnUpload.setOnClickListener(v -> {
            // The row's id is stored on the activity before the picker opens, because the picker
            // is created on the activity and returns its result there, not to this row.
            mContext.afterClassId = data.getAfterClassId();
            PictureSelector.create(mContext)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3 - pictureList.size())
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .sizeMultiplier(0.5f)
                    .isGif(false)
                    .enableCrop(false)
                    .compress(true)
                    .forResult(188);
        });
    }

    /**
     * Takes the same values the first-photo click listener is built with, plus the tapped View. In
     * choose mode it flips the selection of index 0, updates the checkmark directly without
     * rebinding, and reports the list. Otherwise a class with a single photo gets a plain preview,
     * and a class with more photos gets a detail dialog whose delete action passes this class id
     * and picture to the activity.
     */
    void onFirstPhotoClick(List<AfterClassBean.PictureListBean> pictureSelectList, ViewHolder holder, List<String> pictureList, AfterClassBean.ClassListBean data, View v) {
        if (choose) {
            pictureSelectList.get(0).setSelect(!pictureSelectList.get(0).isSelect());
            holder.mSelect1.setSelected(pictureSelectList.get(0).isSelect());
            if (listener != null) {
                listener.change(dataList);
            }
        } else {
            if (pictureList.size() == 1) {
                PreviewDialog.showDialog(mContext.getSupportFragmentManager(), pictureList.get(0));
            } else {
                ImageDetailDialog.showDialog(mContext.getSupportFragmentManager(), pictureList.get(0)).setDeleteListener(() -> {
                    mContext.deletePicture(data.getAfterClassId(), pictureList.get(0));
                });
            }
        }
    }

    /**
     * Works like onFirstPhotoClick but on index 1. The second frame is shown only when there are
     * two or more pictures, so outside choose mode the detail dialog with its delete action is the
     * branch taken.
     */
    void onSecondPhotoClick(List<AfterClassBean.PictureListBean> pictureSelectList, ViewHolder holder, List<String> pictureList, AfterClassBean.ClassListBean data, View v) {
        if (choose) {
            pictureSelectList.get(1).setSelect(!pictureSelectList.get(1).isSelect());
            holder.mSelect2.setSelected(pictureSelectList.get(1).isSelect());
            if (listener != null) {
                listener.change(dataList);
            }
        } else {
            if (pictureList.size() == 1) {
                PreviewDialog.showDialog(mContext.getSupportFragmentManager(), pictureList.get(1));
            } else {
                ImageDetailDialog.showDialog(mContext.getSupportFragmentManager(), pictureList.get(1)).setDeleteListener(() -> {
                    mContext.deletePicture(data.getAfterClassId(), pictureList.get(1));
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds the fourteen views of one row. ButterKnife fills the annotated fields in the
     * constructor, so they are usable by the time onBindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.btn_upload)
        ImageView mBtnUpload;
        @BindView(R.id.btn_share)
        ImageView mBtnShare;
        @BindView(R.id.img1)
        SimpleDraweeView mImg1;
        @BindView(R.id.select1)
        ImageView mSelect1;
        @BindView(R.id.fl1)
        FrameLayout mFl1;
        @BindView(R.id.img2)
        SimpleDraweeView mImg2;
        @BindView(R.id.select2)
        ImageView mSelect2;
        @BindView(R.id.fl2)
        FrameLayout mFl2;
        @BindView(R.id.img3)
        SimpleDraweeView mImg3;
        @BindView(R.id.select3)
        ImageView mSelect3;
        @BindView(R.id.fl3)
        FrameLayout mFl3;
        @BindView(R.id.fl_image_root)
        FrameLayout mFlRoot;
        @BindView(R.id.tv_date)
        TextView mTvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
