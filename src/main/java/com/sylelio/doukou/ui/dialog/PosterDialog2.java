/*
 * Shows a poster image stored in a local file, cropped to fit the frame. The user can share or
 * save the full, uncropped image, or tap the frame to open the file in PreviewDialog. showDialog
 * passes the file path as an argument, and onCreateDialog inflates and binds the layout. initView
 * then decodes the file into poster and derives cropped from it. On dismiss both bitmaps are
 * recycled and the file at path is deleted, so the dialog takes over the file once it is passed
 * in.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.util.BitmapUtil;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.widget.UMShareListenerImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PosterDialog2 extends DialogFragment {

    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.fl_poster)
    FrameLayout mFlPoster;
    @BindView(R.id.share_wx)
    ImageView mShareWx;
    @BindView(R.id.share_moment)
    ImageView mShareMoment;
    @BindView(R.id.share_download)
    ImageView mShareDownload;
    @BindView(R.id.bg)
    ImageView mBg;

    /**
     * Path of the poster file; onDismiss deletes this file when the dialog goes away.
     */
    private String path;
    /**
     * poster is the full decoded image used for sharing and saving; cropped is the top part shown
     * in the frame. Both stay null if opening the file throws.
     */
    private Bitmap poster, cropped;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString("path");
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_poster2, null);
        // Binding must precede initView, which sizes and fills the bound mBg and sets a listener
        // on mFlPoster.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        initView();
        return dialog;
    }

    private void initView() {
        // try-with-resources closes the stream once decoding ends. A missing file is caught below
        // and leaves the frame empty.
        try (FileInputStream fis = new FileInputStream(path)) {
            poster = BitmapFactory.decodeStream(fis);

            // crop the poster to at most the frame's height-to-width ratio
            int height;
            // Example: a 1000-pixel-wide poster has a cap of 1677 pixels. A 1500-pixel-tall poster
            // is under the cap and kept whole, while a 2400-pixel-tall one keeps only its top 1677
            // rows.
            if (poster.getHeight() < (int)(((float) poster.getWidth()) * 1.6779661F)) {
                // For a short poster the background height is resized to its height-to-width ratio
                // times 295dp in pixels; a 1000 by 1500 poster gets 1.5 times that value, so the
                // frame matches the image.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mBg.getLayoutParams();
                lp.height = (int) (DimensionUtil.dp2pxInt(295) * ((float) poster.getHeight() / poster.getWidth()));
                mBg.setLayoutParams(lp);
                height = poster.getHeight();
            } else {
                height = (int)(((float) poster.getWidth()) * 1.6779661F);
            }
            // The crop starts at the top-left corner and spans the full width, so a long poster
            // keeps its top part.
            cropped = Bitmap.createBitmap(poster, 0, 0, poster.getWidth(), height);
            mBg.setImageBitmap(cropped);
            // Tapping the frame previews the original file by its path, not the cropped bitmap.
            mFlPoster.setOnClickListener(view -> PreviewDialog.showDialog(getFragmentManager(), path).setLocal());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.close, R.id.share_wx, R.id.share_moment, R.id.share_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismissAllowingStateLoss();
                break;
            case R.id.share_wx:
                // Share and save are skipped when no bitmap was loaded, so after a failed read
                // these buttons do nothing.
                if (poster != null) {
                    // The full poster, not the cropped one, is shared; the dialog closes on either
                    // result or cancel.
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(new UMImage(getContext(), poster)).setCallback(
                            new UMShareListenerImpl() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    dismissAllowingStateLoss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    dismissAllowingStateLoss();
                                }
                            }).share();
                }
                break;
            case R.id.share_moment:
                if (poster != null) {
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .withMedia(new UMImage(getContext(), poster))
                            .setCallback(new UMShareListenerImpl() {
                                @Override
                                public void onResult(SHARE_MEDIA platform) {
                                    dismissAllowingStateLoss();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA platform) {
                                    dismissAllowingStateLoss();
                                }
                            }).share();
                }
                break;
            case R.id.share_download:
                if (poster != null) {
                    BitmapUtil.saveImage(getActivity(), poster, true);
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * An existing fragment tagged "poster_dialog2" is returned unchanged, so a second call with
     * another path is ignored while the first dialog is shown.
     */
    public static PosterDialog2 showDialog(FragmentManager fragmentManager, String path) {
        PosterDialog2 fragment = (PosterDialog2) fragmentManager.findFragmentByTag("poster_dialog2");
        if (fragment == null) {
            fragment = new PosterDialog2();
            fragment.setCancelable(true);
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(fragment, "poster_dialog2").commitAllowingStateLoss();
        }
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (poster != null) {
            poster.recycle();
        }
        if (cropped != null) {
            cropped.recycle();
        }
        // A null or empty path leaves no file to delete.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File localPath = new File(path);
        if (localPath.exists()) {
            localPath.delete();
        }
    }
}
