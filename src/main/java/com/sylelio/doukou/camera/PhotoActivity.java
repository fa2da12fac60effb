/*
 * A photo picker over the device's images: a grid of thumbnails; tapping one shows it full size with
 * its own select button (close goes back to the grid). "完成" returns the chosen paths (extra "paths")
 * as RESULT_OK.
 */
package com.sylelio.doukou.camera;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends BaseActivity {

    @BindView(R.id.whole_layout)
    RelativeLayout mLayout;
    @BindView(R.id.close)
    ImageView mCancelTextView;
    @BindView(R.id.finish)
    TextView mSendTextView;
    @BindView(R.id.photo_thumbnail_recyclerView)
    RecyclerView mThumbnailRecyclerView;
    @BindView(R.id.select_button)
    ImageView mSelectButton;
    @BindView(R.id.preview_imageView)
    SimpleDraweeView mPreviewImageView;

    private ThumbnailAdapter mAdapter;
    /**
     * Positions the adapter reports are used as indexes into this list, so the list and the
     * adapter must keep the same order; mPreviewPosition is the image now shown full size, and it
     * drives the select button and its icon.
     */
    private List<String> mPaths;
    private int mPreviewPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        hideTitle();
        mAdapter = new ThumbnailAdapter(this, 4, 9, false, true);
        // The send button shows the selected count, so 3 selected reads 完成(3), and at zero it goes
        // back to plain 完成.
        mAdapter.setOnPhotoSelectClickListener(count -> mSendTextView.setText(count > 0 ? "完成(" + count + ")" : "完成"));
        mAdapter.setOnPhotoSelectBoundListener(bound -> ToastUtil.showShort(mContext, "最多选择" + bound + "张"));
        // The path and selected flag the adapter passes are ignored, and preview re-reads both
        // from mPaths and the adapter by position.
        mAdapter.setOnPhotoPreviewClickListener((pos, path, isSelected) -> preview(pos));
        mThumbnailRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mThumbnailRecyclerView.setAdapter(mAdapter);
        // Runs on the main thread before the grid is filled; showPreview(false) then leaves the
        // grid visible and the preview hidden.
        mPaths = loadPhotos();
        mAdapter.setPaths(mPaths);
        showPreview(false);
    }

    /**
     * The device's images, newest first.
     */
    private List<String> loadPhotos() {
        List<String> paths = new ArrayList<>();
        // Only the DATA column is requested, so column 0 is the file path. Try-with-resources
        // closes the cursor, and a null cursor yields an empty list.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        }
        return paths;
    }

    private void preview(int position) {
        mPreviewPosition = position;
        // The position is stored before updateSelectButton, which reads it.
        FrescoUtil.loadLocalImage(mPaths.get(position), mPreviewImageView);
        updateSelectButton();
        showPreview(true);
    }

    private void showPreview(boolean show) {
        mPreviewImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        mSelectButton.setVisibility(show ? View.VISIBLE : View.GONE);
        mThumbnailRecyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void updateSelectButton() {
        // The icon follows whether the path is in the adapter's selection, not a flag kept here,
        // so it stays in step with the grid.
        boolean selected = mAdapter.getSelectedPaths().contains(mPaths.get(mPreviewPosition));
        mSelectButton.setImageResource(selected ? R.drawable.icon_select_y : R.drawable.icon_select_n);
    }

    @OnClick(R.id.close)
    void OnCancel(View view) {
        // Inside the preview, close works as back to the grid; it only leaves the screen when the
        // grid is showing.
        if (mPreviewImageView.getVisibility() == View.VISIBLE) {
            showPreview(false);
        } else {
            finish();
        }
    }

    @OnClick(R.id.finish)
    void OnSend(View view) {
        // The selection is copied into an ArrayList as the extra requires; an empty selection
        // still returns RESULT_OK with an empty list.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", new ArrayList<>(mAdapter.getSelectedPaths())));
        finish();
    }

    @OnClick(R.id.select_button)
    void OnSelect(View view) {
        List<String> selected = mAdapter.getSelectedPaths();
        // Removing a selected image is never blocked, but adding one is refused once the selection
        // reaches the adapter's bound; with a bound of 9 and 9 paths selected, a tenth only shows
        // the toast.
        if (!selected.contains(mPaths.get(mPreviewPosition)) && selected.size() >= mAdapter.getBound()) {
            ToastUtil.showShort(mContext, "最多选择" + mAdapter.getBound() + "张");
            return;
        }
        // updateSelectButton runs after the adapter call so the icon reflects whatever state that
        // call leaves.
        mAdapter.notifyPreviewItemChanged(mPreviewPosition);
        updateSelectButton();
    }

    /**
     * Nothing to reload here; the empty body satisfies BaseActivity's abstract hook.
     */
    @Override
    protected void onRefresh() {

    }
}
