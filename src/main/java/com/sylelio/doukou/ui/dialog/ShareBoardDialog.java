/*
 * Bottom sheet of sharing actions, 200dp high and full width, with a close icon and four action
 * icons. The host shows it with showDialog and supplies an OnShareListener through
 * setShareListener. Each action icon click calls the matching listener method and then dismisses
 * the sheet. The listener lives only in a field, not in the arguments, so it must be set on the
 * returned instance and is lost if the fragment is rebuilt.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylelio.doukou.R;
import com.sylelio.doukou.util.DimensionUtil;

public class ShareBoardDialog extends DialogFragment {
    @BindView(R.id.icon_close)
    ImageView mIconClose;
    @BindView(R.id.tv_commission)
    TextView mTvCommission;
    @BindView(R.id.share_wechat)
    ImageView mShareWechat;
    @BindView(R.id.share_moment)
    ImageView mShareMoment;
    @BindView(R.id.copy_url)
    ImageView mCopyUrl;
    @BindView(R.id.generate_poster)
    ImageView mGeneratePoster;

    /**
     * Null until setShareListener runs. While it is null, the four action icons do nothing and the
     * sheet stays open.
     */
    private OnShareListener listener;

    public ShareBoardDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View contentView = inflater.inflate(R.layout.dialog_share_board, null);
        ButterKnife.bind(this, contentView);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = DimensionUtil.dp2pxInt(200);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        return dialog;
    }

    @OnClick({R.id.icon_close, R.id.share_wechat, R.id.share_moment, R.id.copy_url, R.id.generate_poster})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_close:
                // The close icon dismisses the sheet whether or not a listener is set.
                dismissAllowingStateLoss();
                break;
            case R.id.share_wechat:
                if (listener != null) {
                    // The listener runs before dismissing, while the dialog is still attached.
                    listener.onWechat();
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.share_moment:
                if (listener != null) {
                    listener.onMoment();
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.copy_url:
                if (listener != null) {
                    listener.onCopy();
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.generate_poster:
                if (listener != null) {
                    listener.onGenerate();
                    dismissAllowingStateLoss();
                }
                break;
        }
    }

    /**
     * Returns this for chaining onto showDialog. When showDialog returns an existing instance,
     * this call replaces that instance's listener.
     */
    public ShareBoardDialog setShareListener(OnShareListener shareListener) {
        this.listener = shareListener;
        return this;
    }

    public static ShareBoardDialog showDialog(FragmentManager manager) {
        // Looks up by tag, so repeated calls reuse the sheet already added instead of stacking a
        // second one.
        ShareBoardDialog dialog = (ShareBoardDialog) manager.findFragmentByTag("share_board");
        if (dialog == null) {
            dialog = new ShareBoardDialog();
            Bundle bundle = new Bundle();
            // The bundle is empty; it is set only so that getArguments() is not null.
            dialog.setArguments(bundle);
            manager.beginTransaction().add(dialog, "share_board").commitAllowingStateLoss();
        }
        return dialog;
    }

    /**
     * Implemented by the host. Each method matches one action icon and is called once per accepted
     * click, just before the sheet closes.
     */
    public interface OnShareListener {
        void onWechat();

        void onMoment();

        void onCopy();

        void onGenerate();
    }
}
