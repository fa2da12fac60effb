/*
 * Shows one image full-screen in a zoomable PhotoView over a dark translucent window, and a tap on
 * the image dismisses it. showDialog stores the source under the "url" argument and adds the
 * fragment under a fixed tag. onCreateDialog binds the view and calls initView, which either
 * decodes a file path directly (local mode) or asks FrescoUtil for a cached bitmap of the
 * processed URL. The bitmap shown is kept in a field so that onDismiss can recycle it in local
 * mode.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.StringUtil;

import java.io.FileInputStream;
import java.io.IOException;

public class PreviewDialog extends DialogFragment {
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;
    /**
     * Chooses how initView reads the "url" argument: true treats it as a file path, false as a
     * remote URL for FrescoUtil. It defaults to false and is not stored in the arguments.
     */
    private boolean local;
    /**
     * Holds the bitmap currently shown, whichever path it came from; onDismiss recycles it only
     * when local is true.
     */
    private Bitmap bitmap;

    public PreviewDialog() {
    }

    /**
     * Returns this so it can be chained after showDialog. It has an effect only if it runs before
     * onCreateDialog calls initView, because the branch is chosen once there.
     */
    public PreviewDialog setLocal() {
        this.local = true;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_preview_image, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // The window fills the screen, and this translucent black background shows behind the
        // image in place of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.black_80p)));
        initView();
        return dialog;
    }

    private void initView() {
        if (local) {
            // try-with-resources closes the stream whether decoding succeeds or not.
            // BitmapFactory.decodeStream returns null for data it cannot decode, which leaves the
            // view empty and skips recycling later. A missing file raises an IOException that is
            // only printed.
            try (FileInputStream in = new FileInputStream(getArguments().getString("url"))) {
                bitmap = BitmapFactory.decodeStream(in);
                mPhotoView.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The callback is not assumed to run on the main thread, so the view update is posted
            // with runOnUiThread. If the fragment is no longer attached, getActivity() returns
            // null and the result is dropped. A null bitmap shows the placeholder drawable
            // instead.
            FrescoUtil.getFrescoCacheBitmap(b -> {
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        if (b == null) {
                            mPhotoView.setImageResource(R.drawable.placeholder);
                        } else {
                            bitmap = b;
                            mPhotoView.setImageBitmap(bitmap);
                        }
                    });
                    }
                    , StringUtil.handleImageUrl(getArguments().getString("url")), getContext());
        }
        mPhotoView.setOnClickListener(v -> this.dismiss());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only a bitmap decoded here from a file is recycled; one delivered by the Fresco callback
        // is left untouched.
        if (local && bitmap != null) {
            bitmap.recycle();
        }
    }

    public static PreviewDialog showDialog(FragmentManager manager, String url) {
        // If a fragment with this tag already exists, it is returned as is. A second call while
        // one is showing therefore keeps the first URL and ignores the new one.
        PreviewDialog dialog = (PreviewDialog) manager.findFragmentByTag("preview_dialog");
        if (dialog == null) {
            dialog = new PreviewDialog();
            dialog.setCancelable(true);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            dialog.setArguments(bundle);
            // commitAllowingStateLoss lets this run even after the activity has saved its state.
            // The add is applied later, so onCreateDialog has not run yet when this method
            // returns.
            manager.beginTransaction().add(dialog, "preview_dialog").commitAllowingStateLoss();
        }
        return dialog;
    }
}
