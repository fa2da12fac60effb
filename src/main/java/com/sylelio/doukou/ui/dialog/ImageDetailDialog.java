/*
 * Shows a bottom action sheet for one image with two rows: one opens PreviewDialog for the url
 * stored in the arguments, the other calls an optional delete listener. The two factories differ
 * only in the isCertification flag. showCertificationDialog sets it to true, which hides the icon
 * and relabels the second row; showDialog leaves it out, so onCreate reads false. Both rows
 * dismiss the sheet after acting.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;

public class ImageDetailDialog extends DialogFragment {

    @BindView(R.id.detail)
    TextView mDetail;
    @BindView(R.id.delete)
    LinearLayout mDelete;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.text)
    TextView mText;
    /**
     * The listener is set only through setDeleteListener and lives only in this field, not in the
     * arguments, so it is not restored if the system recreates the fragment.
     */
    private OnDeleteListener listener;

    private boolean isCertification;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false when absent, which is the case for every instance made by
        // showDialog.
        isCertification = getArguments().getBoolean("isCertification",false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_image_detail, null);
        ButterKnife.bind(this, dialogView);
        dialog.setContentView(dialogView);
        //获取对话框当前的参数值
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the fixed-height sheets, this one wraps its content.
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);

        // In certification mode the icon is hidden and the second row is labelled "保存到本地" instead
        // of "删除". A tap on it still reaches the delete case below.
        mIcon.setVisibility(isCertification ? View.GONE : View.VISIBLE);
        mText.setText(isCertification ? "保存到本地" : "删除");
        return dialog;
    }

    @OnClick({R.id.detail, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail:
                // The preview is opened through the same FragmentManager before this sheet
                // dismisses itself.
                PreviewDialog.showDialog(getFragmentManager(), getArguments().getString("url"));
                dismissAllowingStateLoss();
                break;
            case R.id.delete:
                // With no listener set, the row only closes the sheet.
                if (listener != null) {
                    listener.onDelete();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Returns this so a caller can chain it onto showDialog or showCertificationDialog.
     */
    public ImageDetailDialog setDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both factories share the "image_detail" tag, so an existing instance from either one is
     * returned unchanged, with its original mode and url.
     */
    public static ImageDetailDialog showCertificationDialog(FragmentManager fragment, String url) {
        ImageDetailDialog edit = (ImageDetailDialog) fragment.findFragmentByTag("image_detail");
        if (edit == null) {
            edit = new ImageDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isCertification",true);
            edit.setArguments(bundle);
            fragment.beginTransaction().add(edit, "image_detail").commitAllowingStateLoss();
        }
        return edit;
    }

    public static ImageDetailDialog showDialog(FragmentManager fragment, String url) {
        ImageDetailDialog edit = (ImageDetailDialog) fragment.findFragmentByTag("image_detail");
        if (edit == null) {
            edit = new ImageDetailDialog();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            edit.setArguments(bundle);
            fragment.beginTransaction().add(edit, "image_detail").commitAllowingStateLoss();
        }
        return edit;
    }

    /**
     * Implemented by the caller to act when the second row is tapped.
     */
    public interface OnDeleteListener {
        //删除按钮
        void onDelete();
    }
}
