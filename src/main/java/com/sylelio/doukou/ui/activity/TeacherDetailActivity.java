/*
 * Shows a teacher's profile screen. onCreate inflates the layout, binds the views with ButterKnife
 * and sets up the status bar and the scroll-driven toolbar in initView; initData then fetches the
 * teacher record named by the intent's "id" extra. On success the avatar, name, motto and teaching
 * time are filled in, and a blurred copy of the avatar, or a placeholder, becomes the header
 * background. Each work entry is appended to mLlRoot by addChild as a title followed by a column
 * of images. As the page scrolls, the toolbar fades from transparent to the cfc colour and the
 * back button and title switch from white to black.
 */
package com.sylelio.doukou.ui.activity;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.mvp.model.TeacherInfo;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.util.BitmapUtil;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.LogUtil;
import com.sylelio.doukou.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

public class TeacherDetailActivity extends InitialActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.img_avatar)
    SimpleDraweeView mImgAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_motto)
    TextView mTvMotto;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.bg_avatar)
    ImageView mBgAvatar;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_detail);
        // Binding comes after setContentView and before initView and initData, because both of
        // those use the bound fields straight away.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The request runs on an IO thread and its result arrives on the main thread, so onSuccess
        // can touch views directly; a missing "id" extra is passed on as null.
        RetrofitHelper.getApi().getTeacherDetail(getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TeacherInfo>(this) {
                    @Override
                    public void onSuccess(TeacherInfo teacherInfo) {
                        FrescoUtil.loadHead(teacherInfo.getIcon(), mImgAvatar);
                        mTvName.setText(teacherInfo.getPersonName());
                        mTvMotto.setText("人生格言： " + teacherInfo.getMotto());
                        mTvDuration.setText("任教时长： " + teacherInfo.getTeachTime() + "年");
                        // Asks Fresco for the cached avatar bitmap. When the callback gets null,
                        // the bg_placeholder drawable's bitmap is shown unblurred instead of a
                        // blurred copy.
                        FrescoUtil.getFrescoCacheBitmap(bitmap -> {
                            Bitmap bitmap1;
                            if (bitmap == null) {
                                bitmap1 = ((BitmapDrawable) getResources()
                                        .getDrawable(R.drawable.bg_placeholder)).getBitmap();
                            } else {
                                bitmap1 = BitmapUtil.rsBlur(TeacherDetailActivity.this, bitmap);
                            }
                            // The bitmap is set through runOnUiThread so it reaches the main
                            // thread whichever thread the callback runs on.
                            runOnUiThread(() -> mBgAvatar.setImageBitmap(bitmap1));
                        }, teacherInfo.getIcon(), TeacherDetailActivity.this);
                        // Works are appended in list order below the views already in mLlRoot; a
                        // list that StringUtil.isEmpty reports as empty adds nothing.
                        if(!StringUtil.isEmpty(teacherInfo.getTeacherWorkParamList())){
                            for(TeacherInfo.TeacherWorkParamListBean bean : teacherInfo.getTeacherWorkParamList()){
                                addChild(bean.getWorkName(), bean.getWorkImg());
                            }
                        }
                    }
                });
    }

    private void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.cfc)
                .statusBarDarkFont(true)
                .init();
        mBtnBack.setOnClickListener(view -> finish());
        // Resolved once here and reused as the two ends of the toolbar colour blend while
        // scrolling.
        int startColor = ContextCompat.getColor(mContext, R.color.transparent);
        int endColor = ContextCompat.getColor(mContext, R.color.cfc);
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Three bands by scroll offset: at or past 345dp the toolbar is fully cfc with
                    // black controls, below 50dp it is transparent with white controls, and in
                    // between the colour and the controls' opacity follow the fraction v.
                    int headerHeight = DimensionUtil.dp2pxInt(50);
                    if (scrollY >= DimensionUtil.dp2pxInt(345)) {
                        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cfc));
                        mBtnBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,
                                R.color.black)));
                        mBtnBack.setAlpha(1f);
                        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        mTvTitle.setAlpha(1f);
                    } else if (scrollY >= headerHeight) {
                        // Worked example: scrollY of 100dp gives v ≈ 100/345 ≈ 0.29, which is
                        // passed to getGradientColor as the blend position between transparent and
                        // cfc.
                        float v = scrollY / (float) DimensionUtil.dp2px(345);
                        mToolbar.setBackgroundColor(EnvironmentUtil.getGradientColor(startColor, endColor, v));
                        //一半透明一半浑浊的时候切换本地按钮的颜色，否则按钮的颜色始终保持白色
                        if (v <= 0.5) {
                            // For v up to 0.5 the alpha is 2(1 - v) - 1 = 1 - 2v, which fades the
                            // white controls out: v = 0.29 gives 0.42 and v = 0.5 gives 0.
                            mBtnBack.setAlpha(1 / 0.5f * (1 - v) - 1);
                            mBtnBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,
                                    R.color.white)));
                            mTvTitle.setAlpha(1 / 0.5f * (1 - v) - 1);
                            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        } else {
                            // Past the midpoint the alpha is 2v - 1, which fades the now black
                            // controls back in: v = 0.75 gives 0.5, and the value nears 1 as
                            // scrollY nears 345dp.
                            mBtnBack.setAlpha(v / 0.5f - 1);
                            mBtnBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,
                                    R.color.black)));
                            mTvTitle.setAlpha(v / 0.5f - 1);
                            mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                        }
                    } else {
                        mBtnBack.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext,
                                R.color.white)));
                        mBtnBack.setAlpha(1f);
                        mTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        mTvTitle.setAlpha(1f);
                        mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    }
                });
    }

    /**
     * 添加事迹
     * @param title 事迹标题
     * @param imageUrls 事迹下的照片，多张用“,”分隔
     */
    private void addChild(String title, String imageUrls) {
        // A null or empty title adds no text view, but the images are still added.
        if(!TextUtils.isEmpty(title)){
            TextView textView = new TextView(this);
            textView.setText(title);
            textView.setTextSize(14);
            textView.setTextColor(ContextCompat.getColor(this, R.color.c33));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The 20dp top margin separates each work from the one above it in mLlRoot.
            params.topMargin = DimensionUtil.dp2pxInt(20);
            textView.setLayoutParams(params);
            mLlRoot.addView(textView);
        }

        if(!TextUtils.isEmpty(imageUrls)){
            // Splitting "a,b" gives two URLs; String.split drops trailing empty pieces, so "a,b,"
            // also gives two.
            List<String> urls = Arrays.asList(imageUrls.split(","));
            for (String url : urls) {
                // A new hierarchy is built for every image view, so each one shows its own
                // placeholder until its image arrives.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setPlaceholderImage(R.drawable.placeholder)
                        .build();
                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
                simpleDraweeView.setHierarchy(hierarchy);
                // Each image view takes the full width and a fixed 250dp height.
                simpleDraweeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimensionUtil.dp2pxInt(250)));
                FrescoUtil.loadOriginalRatioImage(url, simpleDraweeView);
                mLlRoot.addView(simpleDraweeView);
                LogUtil.e("retrofit", "我是图片:" + url);
            }
        }
    }
}
