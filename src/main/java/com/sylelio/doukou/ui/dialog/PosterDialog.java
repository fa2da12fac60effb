/*
 * Shows a full-screen poster for a course: the user's avatar and nickname from shared preferences,
 * the course cover and name, and a QR code built from a share URL. The user can share the rendered
 * poster to WEIXIN or WEIXIN_CIRCLE through umeng's ShareAction, or save it as an image.
 * showDialog packs the course and URL into the fragment arguments, and onCreate reads them back.
 * onCreateDialog then inflates and binds the layout before initView fills it. Each button click
 * first renders the poster frame into a bitmap, so what is shared or saved matches the screen.
 */
package com.sylelio.doukou.ui.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.util.BitmapUtil;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.QRCodeUtil;
import com.sylelio.doukou.util.SharedPreUtil;
import com.sylelio.doukou.widget.UMShareListenerImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class PosterDialog extends DialogFragment {
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.avatar)
    SimpleDraweeView mAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.course_cover)
    SimpleDraweeView mCourseCover;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.qr_code)
    ImageView mQrCode;
    @BindView(R.id.share_wx)
    ImageView mShareWx;
    @BindView(R.id.share_moment)
    ImageView mShareMoment;
    @BindView(R.id.share_download)
    ImageView mShareDownload;
    @BindView(R.id.fl_poster)
    FrameLayout mFlPoster;
    /**
     * Course read from the "info" argument. It may be null through the three-argument showDialog,
     * and then initView leaves the cover, course name and QR code empty.
     */
    private CourseDetail info;
    private String shareUrl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; showDialog always sets a bundle, and the fragment
        // framework keeps arguments across recreation.
        info = (CourseDetail) getArguments().getSerializable("info");
        shareUrl = getArguments().getString("shareUrl");
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Bottom_Translucent_NoTitle_NoDimEnabled);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_poster, null);
        // Binding must come before initView, which writes into the bound views. The layout is
        // inflated without a parent because the Dialog supplies its own window root.
        ButterKnife.bind(this, rootView);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        // Setting both dimensions to MATCH_PARENT makes the dialog window cover the whole screen
        // instead of wrapping its content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        initView();
        return dialog;
    }

    private void initView() {
        FrescoUtil.loadHead(SharedPreUtil.getString("userIcon", ""), mAvatar);
        mTvName.setText(SharedPreUtil.getString("userNickName", ""));
        if (info != null) {
            FrescoUtil.loadImage(info.getCourseCover(), mCourseCover);
            mTvCourseName.setText(info.getCourseName());
            // The QR code encodes shareUrl at a size of 91dp by 91dp, converted to pixels through
            // DimensionUtil.
            mQrCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(shareUrl,
                    DimensionUtil.dp2pxInt(91), DimensionUtil.dp2pxInt(91)));
        }

    }

    @OnClick({R.id.close, R.id.share_wx, R.id.share_moment, R.id.share_download})
    public void onViewClicked(View view) {
        // The frame is captured on every click, close included; each branch then shares, saves or
        // recycles this same bitmap.
        Bitmap bitmap = BitmapUtil.viewToBitmap(mFlPoster);
        switch (view.getId()) {
            case R.id.close:
                bitmap.recycle();
                dismissAllowingStateLoss();
                break;
            case R.id.share_wx:
                // The bitmap is recycled only in the result or cancel callback, after the share no
                // longer needs it; both callbacks also close the dialog.
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(new UMImage(getContext(), bitmap)).setCallback(
                        new UMShareListenerImpl() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                bitmap.recycle();
                                dismissAllowingStateLoss();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                bitmap.recycle();
                                dismissAllowingStateLoss();
                            }
                        }).share();
                break;
            case R.id.share_moment:
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(new UMImage(getContext(), bitmap))
                        .setCallback(new UMShareListenerImpl() {
                            @Override
                            public void onResult(SHARE_MEDIA platform) {
                                bitmap.recycle();
                                dismissAllowingStateLoss();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform) {
                                bitmap.recycle();
                                dismissAllowingStateLoss();
                            }
                        }).share();
                break;
            // Saving hands the snapshot to BitmapUtil.saveImage and closes the dialog at once.
            case R.id.share_download:
                BitmapUtil.saveImage(getActivity(), bitmap, true);
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Builds the share URL from a fixed page address plus the course id, so info must be non-null
     * for this overload.
     */
    public static PosterDialog showDialog(FragmentManager fragmentManager,
                                          CourseDetail info) {
        return showDialog(fragmentManager, info, "http://h5.poster-share.example/index.html?id=" + info.getId());
    }

    public static PosterDialog showDialog(FragmentManager fragmentManager,
                                          CourseDetail info, String shareUrl) {
        // Reusing a fragment found under the "poster_dialog" tag keeps repeated calls from
        // stacking a second poster. In that case the new info and URL are ignored, and the
        // existing fragment is returned.
        PosterDialog fragment = (PosterDialog) fragmentManager.findFragmentByTag("poster_dialog");
        if (fragment == null) {
            fragment = new PosterDialog();
            fragment.setCancelable(true);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            bundle.putString("shareUrl", shareUrl);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // commitAllowingStateLoss lets the dialog be added even after the host has saved its
            // state, but the transaction is lost if that saved state is later restored.
            transaction.add(fragment, "poster_dialog").commitAllowingStateLoss();
        }
        return fragment;
    }
}
