/*
 * Shows one course's detail page and keeps it refreshed from the server. Each onResume reads
 * courseId and lonLat from the launching Intent and fetches the course. The result either replaces
 * the whole layout with a not-found view or fills the banner, prices, commitments, detail images,
 * teacher entry, buy button, collect icon and first review through initView. A scroll listener
 * fades in the toolbar and highlights one of three section tabs, and tab clicks scroll to the same
 * offsets the listener tests. Share, collect and buy actions read the stored info, courseId and
 * lonLat, so they do nothing useful until a fetch has succeeded.
 */
package com.sylelio.doukou.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseObserver;
import com.sylelio.doukou.common.InitialActivity;
import com.sylelio.doukou.mvp.model.CourseDetail;
import com.sylelio.doukou.mvp.model.EvaluateListBean;
import com.sylelio.doukou.network.RetrofitHelper;
import com.sylelio.doukou.ui.dialog.ChooseTeacherDialog;
import com.sylelio.doukou.ui.dialog.CouponDialog;
import com.sylelio.doukou.ui.dialog.PosterDialog;
import com.sylelio.doukou.ui.dialog.ServiceCommitmentDialog;
import com.sylelio.doukou.ui.dialog.ShareBoardDialog;
import com.sylelio.doukou.util.DimensionUtil;
import com.sylelio.doukou.util.EnvironmentUtil;
import com.sylelio.doukou.util.FrescoUtil;
import com.sylelio.doukou.util.LogUtil;
import com.sylelio.doukou.util.StringUtil;
import com.sylelio.doukou.util.ToastUtil;
import com.sylelio.doukou.widget.UMShareListenerImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife binds the views below in onCreate, so no bound field may be read before
 * ButterKnife.bind(this) has run.
 */
public class CourseDetailActivity extends InitialActivity {

    /**
     * Assigned in initFirstView and used as the Context inside lambdas and anonymous classes,
     * where plain this would mean the inner object.
     */
    AppCompatActivity mContext;
    @BindView(R.id.tv_course_detail)
    TextView mTvCourseDetail;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.cover_banner)
    ConvenientBanner mCoverBanner;
    @BindView(R.id.ll_titlebar)
    LinearLayout mLlTitlebar;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.btn_collect)
    LinearLayout mBtnCollect;
    @BindView(R.id.btn_shopping_cart)
    LinearLayout mBtnShoppingCart;
    @BindView(R.id.join_cart)
    TextView mJoinCart;
    @BindView(R.id.tv_offline)
    TextView mTvOffline;
    @BindView(R.id.btn_share)
    ImageView mBtnShare;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_disprice)
    TextView mTvDisprice;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_style)
    TextView mTvCourseStyle;
    @BindView(R.id.tv_course_amount)
    TextView mTvCourseAmount;
    @BindView(R.id.tv_course_count)
    TextView mTvCourseCount;
    @BindView(R.id.ll_dis_price)
    LinearLayout mLlDisPrice;
    @BindView(R.id.tv_course_desc)
    TextView mTvCourseDesc;
    @BindView(R.id.ll_gift_commitment)
    LinearLayout mLlGiftsCommitment;
    @BindView(R.id.ll_service_commitment)
    LinearLayout mLlServiceCommitment;
    @BindView(R.id.tv_gift_content)
    TextView mTvGiftsContent;
    @BindView(R.id.tv_service_content)
    TextView mTvServiceContent;
    @BindView(R.id.tv_course_schedule)
    TextView mTvCourseSchedule;
    @BindView(R.id.ll_course_detail_image)
    LinearLayout mLlCourseDetailImage;
    @BindView(R.id.ll_choose_teacher)
    LinearLayout mLlChooseTeacher;
    @BindView(R.id.buy_now)
    TextView mBuyNow;
    @BindView(R.id.tv_detail_teachtype)
    TextView mTvDetailTeachtype;
    @BindView(R.id.tv_detail_courses_amount)
    TextView mTvDetailCoursesAmount;
    @BindView(R.id.tv_detail_type)
    TextView mTvDetailType;
    @BindView(R.id.tv_detail_difficulty)
    TextView mTvDetailDifficulty;
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.btn_cs_phone)
    LinearLayout mBtnCsPhone;
    @BindView(R.id.bar_course)
    TextView mBarCourse;
    @BindView(R.id.bar_comment)
    TextView mBarComment;
    @BindView(R.id.bar_describe)
    TextView mBarDescribe;
    /**
     * Its top, minus 60dp, is the scroll offset where the comment tab takes over, both in the
     * scroll listener and in the bar_comment click.
     */
    @BindView(R.id.course_evaluate_num_ll)
    LinearLayout evaluateNumLl;
    @BindView(R.id.course_evaluate_num_tv)
    TextView evaluateNumTv;
    /**
     * Its top, minus 90dp, is the scroll offset where the describe tab takes over, shared by the
     * scroll listener and the bar_describe click.
     */
    @BindView(R.id.course_describe_title_tv)
    TextView describeTitleTv;
    @BindView(R.id.course_evaluate_num_info_ll)
    LinearLayout evaluateInfoLl;
    @BindView(R.id.course_evaluate_rate_tv)
    TextView evaluateRateTv;
    @BindView(R.id.evaluate_user_info_ll)
    LinearLayout evaluateUserLl;
    @BindView(R.id.user_photo_sdv)
    SimpleDraweeView photoSdv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_evaluate_content_tv)
    TextView evaluateContentTv;
    @BindView(R.id.star_ll)
    LinearLayout starLl;

    /**
     * The courseId and lonLat from the Intent are saved again on every initData call and reused by
     * the share, collect and teacher-list requests.
     */
    private String courseId;
    private String lonLat;
    /**
     * Mirrors the server's collection state, so the collect button knows whether to add or delete.
     * It only changes when a request succeeds.
     */
    private boolean hasCollect;
    /**
     * Stays null until the first successful fetch, which is why the share, buy and evaluate click
     * paths check it.
     */
    private CourseDetail info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        initFirstView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The course is loaded here and not in onCreate, so it is fetched again each time the page
        // comes back to the foreground. That refreshes purchase and collection state after the
        // user returns from login or ordering.
        initData(getIntent().getStringExtra("courseId"), getIntent().getStringExtra("lonLat"));
    }

    private void initFirstView() {
        ImmersionBar.with(this).statusBarColor(R.color.cfc).statusBarDarkFont(true).init();
        mContext = this;
        // The title bar starts fully transparent and invisible. The scroll listener only reveals
        // it past 50dp of scroll.
        mLlTitlebar.setAlpha(0f);
        mLlTitlebar.setVisibility(View.INVISIBLE);

        int startColor = ContextCompat.getColor(mContext, R.color.transparent);
        int endColor = ContextCompat.getColor(mContext, R.color.cfc);
        // Three scroll bands. Below 50dp the toolbar is transparent. At 345dp or more it is opaque
        // with mini icons. In between, alpha = scrollY / 345dp drives both the gradient colour and
        // the title bar opacity.
        mScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Despite the names, vis290dp holds 50dp and vis1dp holds 345dp. Those are the actual
            // band edges.
            int vis290dp = DimensionUtil.dp2pxInt(50);
            int vis1dp = DimensionUtil.dp2pxInt(345);
            if (scrollY >= vis1dp) {
                mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cfc));
                mBtnBack.setImageResource(R.drawable.icon_back_mini);
                mBtnShare.setImageResource(R.drawable.icon_share_mini);
                mBtnBack.setAlpha(1f);
                mBtnShare.setAlpha(1f);
                mLlTitlebar.setAlpha(1f);
                mLlTitlebar.setVisibility(View.VISIBLE);
            } else if (scrollY >= vis290dp) {

                // The middle band only runs from 50dp to 345dp, so alpha stays between about 0.145
                // and just under 1. It is never 0 here.
                float alpha = (float) scrollY / DimensionUtil.dp2px(345);
                mToolbar.setBackgroundColor(EnvironmentUtil.getGradientColor(startColor, endColor, alpha));
                mLlTitlebar.setAlpha(alpha);
                mLlTitlebar.setVisibility(View.VISIBLE);

                // The icons fade out and back in across the halfway point. For alpha ≤ 0.5, the
                // round icons get 1 − 2·alpha, e.g. 100dp → alpha ≈ 0.29 → 0.42. Above 0.5, the
                // mini icons get 2·alpha − 1, e.g. 276dp → alpha 0.8 → 0.6. The switch therefore
                // happens while the icons are invisible.
                if (alpha <= 0.5) {
                    mBtnBack.setImageResource(R.drawable.icon_back_round);
                    mBtnShare.setImageResource(R.drawable.icon_share_detail);
                    alpha = (1f - alpha) / 0.5f - 1f;
                    mBtnBack.setAlpha(alpha);
                    mBtnShare.setAlpha(alpha);
                } else {
                    mBtnBack.setImageResource(R.drawable.icon_back_mini);
                    mBtnShare.setImageResource(R.drawable.icon_share_mini);
                    alpha = alpha / 0.5f - 1f;
                    mBtnBack.setAlpha(alpha);
                    mBtnShare.setAlpha(alpha);
                }
            } else {
                mLlTitlebar.setAlpha(0f);
                mBtnBack.setAlpha(1f);
                mBtnShare.setAlpha(1f);
                mLlTitlebar.setVisibility(View.INVISIBLE);
                mToolbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
            }
            // The section tests read the anchor views' current tops on every scroll, so they
            // follow layout changes once reviews or images load. Any offset at or past the
            // describe threshold selects tab 3.
            if ((scrollY >= 0 && scrollY < (evaluateNumLl.getTop() - DimensionUtil.dp2pxInt(60)))) {
                setBarSelected(1);
            } else if (!(scrollY < (evaluateNumLl.getTop() - DimensionUtil.dp2pxInt(60))) && !(scrollY >= (describeTitleTv.getTop() - DimensionUtil.dp2pxInt(90)))) {
                setBarSelected(2);
            } else {
                setBarSelected(3);
            }
        });


    }

    private void initData(String courseId, String lonLat) {
        this.lonLat = lonLat;
        this.courseId = courseId;
        // Requested on the io scheduler and delivered on the main thread, because onSuccess
        // touches views directly.
        RetrofitHelper.getApi().getCourseDetail2(courseId, lonLat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseDetail>(this) {
                    @Override
                    public void onSuccess(CourseDetail courseDetail) {
                        // A null body means the course is not found. A deleted course is caught
                        // later in initView by getIsDel() == 1.
                        if (courseDetail == null) {
                            nonExist();
                        } else {
                            initView(courseDetail);
                        }
                    }
                });
    }

    private void nonExist() {
        // Every bound child of the root is dropped. After this, no bound view is visible, and only
        // the inflated page's two buttons remain, both closing the activity.
        mRoot.removeAllViews();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_course_non_exist, null);
        view.findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        view.findViewById(R.id.btn_return).setOnClickListener(v -> finish());
        mRoot.addView(view);
    }


    /**
     * Banner page holder. The ConvenientBanner creates one per page through the creator in
     * initView, and each is fed one cover URL.
     */
    public class LocalImageHolderView extends Holder<String> {

        private SimpleDraweeView image;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            image = itemView.findViewById(R.id.image);
            // Corner radii run top-left, top-right, bottom-right, bottom-left. Only the two bottom
            // corners get the 20dp rounding.
            RoundingParams params = RoundingParams.fromCornersRadii(0, 0, DimensionUtil.dp2px(20), DimensionUtil.dp2px(20));
            image.getHierarchy().setRoundingParams(params);
        }

        @Override
        public void updateUI(String data) {
            FrescoUtil.loadImage(data, image);
        }
    }

    private void initView(CourseDetail info) {
        try {
            this.info = info;
            // Checked before any view is filled, so a deleted course shows only the not-found
            // layout.
            if (info.getIsDel() == 1) {
                nonExist();
                return;
            }
            mCoverBanner.setPages(new CBViewHolderCreator() {
                @Override
                public Holder createHolder(View itemView) {
                    return new LocalImageHolderView(itemView);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_banner_detail;
                }
            }, Arrays.asList(info.getCourseCover().split(",")));
            mTvPrice.setText(info.getCoursePrice());
            mTvDisprice.setText("¥" + info.getCourseDisPrice());
            // Strikes through the price shown with the ¥ prefix. The whole row is visible only
            // when isCommssion() is true.
            mTvDisprice.getPaint().setFlags(mTvDisprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            mLlDisPrice.setVisibility(info.isCommssion() ? View.VISIBLE : View.GONE);
            mTvCourseName.setText(info.getCourseName());
            mTvCourseStyle.setText(info.getCourseStyle());
            mTvDetailTeachtype.setText(StringUtil.getNullPlaceText(info.getCourseStyle()));
            // The same lesson-count text appears twice: in the header and in the details table.
            mTvCourseAmount.setText("共" + info.getCourseInSize() + "节");
            mTvDetailCoursesAmount.setText("共" + info.getCourseInSize() + "节");
            mTvCourseCount.setText(info.getCourseSaleCount() + "人付款");
            mTvDetailType.setText(info.getCourseType());
            mTvDetailDifficulty.setText(StringUtil.getNullPlaceText(info.getCourseDifficulty()));
            mTvCourseDesc.setText(info.getCourseDescribe());

            mTvServiceContent.setText(info.getServiceCommitmentNames());
            // The service row hides itself when the names text is empty or null. Tapping it opens
            // the options list in ServiceCommitmentDialog.
            mLlServiceCommitment.setVisibility(TextUtils.isEmpty(info.getServiceCommitmentNames()) ? View.GONE : View.VISIBLE);
            mLlServiceCommitment.setOnClickListener(v -> {
                ServiceCommitmentDialog.showDialog(getSupportFragmentManager(), info.getOptionVOList());
            });

            // The gift row is only made visible and clickable when the coupon list is non-empty.
            // Otherwise its visibility is left as the layout sets it.
            if (info.getSmsCouponList() != null && !info.getSmsCouponList().isEmpty()) {
                SpannableString s = new SpannableString("购买得【商品优惠券】");
                // The literal is 10 characters long. Span 3 to 10 colours the bracketed part to
                // the end, leaving the three leading characters in the default colour.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8FBA")), 3, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvGiftsContent.setText(s);
                mLlGiftsCommitment.setVisibility(View.VISIBLE);
                mLlGiftsCommitment.setOnClickListener(v -> {
                    CouponDialog.showDialog(getSupportFragmentManager(), "赠品", info.getSmsCouponList());
                });
            }

            // 课程详情
            mLlCourseDetailImage.removeAllViews();

            // The container was just cleared, so repeated onResume loads replace the detail images
            // instead of appending duplicates.
            addChild(info.getDetails());

            mLlChooseTeacher.setVisibility(info.isHaveTeacher() ? View.VISIBLE : View.GONE);

            // The request is sent only when hasLogin() returns true. It uses the stored lonLat and
            // shows a long toast when no teacher is returned, or ChooseTeacherActivity with the list.
            mLlChooseTeacher.setOnClickListener(v -> {
                if (hasLogin()) {
                    RetrofitHelper.getApi().getTeacherList(lonLat)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CourseDetailTeacherObserver(this, this) {
                                @Override
                                public void onSuccess(List<CourseDetail.TeacherCampusListBean> content) {
                                    if (content.size() == 0) {
                                        ToastUtil.showLong(getApplicationContext(), "该课程暂无老师接单");
                                    } else {
                                        super.onSuccess(content);
                                    }
                                }
                            });
                }
            });

            // Any state other than 1 marks the course offline and gives the buy button the
            // alternate background. onViewClicked also ignores buy_now unless the state is 1.
            if (info.getCourseState() != 1) {
                mTvOffline.setVisibility(View.VISIBLE);
                mBuyNow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_99_radius20));
            } else {
                mTvOffline.setVisibility(View.GONE);
                mBuyNow.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_radius20));
            }
            // Purchased courses turn the buy button into the share-for-commission label. The click
            // handler follows the same isBuy() test to open the share board.
            mBuyNow.setText(info.isBuy() ? "分享赚佣金" : "立即购买");

            // Seeds the local flag from the server each load, so the collect button toggles from
            // the right state.
            hasCollect = info.isCollection();
            mIvCollect.setImageResource(hasCollect ? R.drawable.icon_collect2 : R.drawable.icon_uncollect);

            if (info.getCommentCount() == 0) {
                evaluateNumTv.setText("暂无评价");
                evaluateInfoLl.setVisibility(View.GONE);
                evaluateUserLl.setVisibility(View.GONE);
            } else {
                // The literal prefix is four characters, so the grey span from index 4 covers the
                // bracketed count. For 12 comments, "课程评价(12)" has length 8 and span 4..8 colours
                // "(12)".
                String evaluateText = String.format("课程评价(%d)", info.getCommentCount());

                SpannableString s = new SpannableString(evaluateText);
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 4, evaluateText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                evaluateNumTv.setText(s);

                evaluateRateTv.setText("好评率" + info.getGoodFeel());
                evaluateInfoLl.setVisibility(View.VISIBLE);
                evaluateUserLl.setVisibility(View.VISIBLE);
                // Only the first comment of getCommentVoList() is previewed. Its nickname is shown
                // as-is when showStatus is 0, and otherwise passed through
                // StringUtil.getAnonymousName.
                if (!info.getCommentVoList().isEmpty()) {
                    EvaluateListBean.ListBean evaluateData = info.getCommentVoList().get(0);
                    FrescoUtil.loadHead(evaluateData.getMemberIcon(), photoSdv);
                    userNameTv.setText(evaluateData.getShowStatus() == 0 ? evaluateData.getMemberNickName() : StringUtil.getAnonymousName(evaluateData.getMemberNickName()));
                    evaluateContentTv.setText(evaluateData.getContent());
                    // The stars are rebuilt from scratch, one ImageView per star, so a reload does
                    // not add to the previous row. A star count of 0 leaves the row empty.
                    starLl.removeAllViews();
                    for (int i = 0; i < evaluateData.getStar(); i++) {
                        ImageView starImg = new ImageView(mContext);
                        starImg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_star));
                        starLl.addView(starImg);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void addChild(String details) {
        // An empty or null details string adds no images. Otherwise each comma-separated URL
        // becomes one full-width view with a placeholder.
        if (!TextUtils.isEmpty(details)) {
            for (String picUrl : Arrays.asList(details.split(","))) {

                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setPlaceholderImage(R.drawable.placeholder)
                        .build();

                SimpleDraweeView simpleDraweeView = new SimpleDraweeView(this);
                simpleDraweeView.setHierarchy(hierarchy);

                // The 250dp height is only the starting size. FrescoUtil.loadOriginalRatioImage
                // receives the view and is called with the original-ratio loader.
                simpleDraweeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimensionUtil.dp2pxInt(250)));

                FrescoUtil.loadOriginalRatioImage(picUrl, simpleDraweeView);
                mLlCourseDetailImage.addView(simpleDraweeView);
                LogUtil.e("retrofit", "我是图片:" + picUrl);
            }
        }
    }

    @OnClick({R.id.bar_describe, R.id.bar_comment, R.id.bar_course, R.id
            .btn_back, R.id.buy_now, R.id.btn_cs_phone, R.id.btn_collect, R.id
            .btn_share, R.id.course_evaluate_num_ll, R.id.btn_shopping_cart, R.id.join_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_collect:
                // Collecting requires hasLogin(). The add or delete choice comes from hasCollect,
                // which flips only in the success callbacks of collect and disCollect.
                if (hasLogin()) {
                    if (!hasCollect) {
                        collect();
                    } else {
                        disCollect();
                    }
                }
                break;
            case R.id.btn_cs_phone:
                linkCS();
                break;
            case R.id.btn_share:
                if (hasLogin() && this.info != null) {
                    showShareDialog();
                }
                break;
            case R.id.buy_now:
                if (hasLogin()) {
                    // Buying needs loaded info and course state 1. A bought course opens sharing,
                    // a course with campuses goes through ChooseTeacherDialog, and otherwise the
                    // order screen gets the whole info object as an extra.
                    if (info != null && info.getCourseState() == 1) {
                        if (info.isBuy()) {
                            showShareDialog();
                        } else if (info.isHaveCampus()) {
                            ChooseTeacherDialog.showDialog(getSupportFragmentManager(), info, courseId, lonLat);
                        } else {
                            startActivity(new Intent(this, ConfirmOrderActivity.class)
                                    .putExtra("info", info));
                        }
                    }
                }
                break;
            case R.id.bar_course:
                setBarSelected(1);
                // Posting defers the scroll to the view's message queue. The target offsets match
                // the scroll listener's thresholds, so the listener reselects the same tab when
                // the scroll lands.
                mScrollView.post(() -> mScrollView.fullScroll(View.FOCUS_UP));
                break;
            case R.id.bar_comment:
                setBarSelected(2);
                mScrollView.post(() -> mScrollView.scrollTo(0, evaluateNumLl.getTop() -
                        DimensionUtil.dp2pxInt(60)));
                break;
            case R.id.bar_describe:
                setBarSelected(3);
                mScrollView.post(() -> mScrollView.scrollTo(0, describeTitleTv.getTop() -
                        DimensionUtil.dp2pxInt(90)));
                break;
            case R.id.course_evaluate_num_ll: {
                if (info != null) {
                    // The review list opens only when there is at least one comment. It is keyed
                    // by info.getId().
                    if (info.getCommentCount() > 0) {
                        startActivity(new Intent(this, EvaluateListActivity.class)
                                .putExtra("courseId", info.getId()));
                    }
                }
                break;
            }
        }
    }

    /**
     * Every tab is reset to 15sp grey normal text with no drawable, then one is restyled as 17sp
     * dark bold with a bottom indicator. Index 1 picks course, 2 picks comment, and any other
     * value picks describe.
     */
    private void setBarSelected(int index) {
        mBarCourse.setTextSize(15);
        mBarCourse.setTextColor(Color.parseColor("#666666"));
        mBarCourse.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarCourse.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null, null, null);

        mBarComment.setTextSize(15);
        mBarComment.setTextColor(Color.parseColor("#666666"));
        mBarComment.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarComment.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null, null, null);

        mBarDescribe.setTextSize(15);
        mBarDescribe.setTextColor(Color.parseColor("#666666"));
        mBarDescribe.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mBarDescribe.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null, null, null);

        TextView check = index == 1 ? mBarCourse : (index == 2 ? mBarComment : mBarDescribe);

        check.setTextSize(17);
        check.setTextColor(Color.parseColor("#333333"));
        check.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        check.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                null, null, ContextCompat.getDrawable(mContext, R.drawable.shape_red_indicator));

    }

    /**
     * Each share-board choice maps to the shareType code sent to the server: 1 for onWechat, 2 for
     * onMoment, 6 for onCopy and 5 for onGenerate.
     */
    private void showShareDialog() {
        ShareBoardDialog.showDialog(getSupportFragmentManager())
                .setShareListener(new ShareBoardDialog.OnShareListener() {
                    @Override
                    public void onWechat() {
                        createShare(1);
                    }

                    @Override
                    public void onMoment() {
                        createShare(2);

                    }

                    @Override
                    public void onCopy() {
                        createShare(6);

                    }

                    @Override
                    public void onGenerate() {
                        createShare(5);

                    }
                });
    }

    /**
     * Registers the share on the server with productId and shareType first. The returned string s
     * becomes the link's sc parameter, and the callback then dispatches on the same type code.
     */
    private void createShare(int type) {
        Map<String, String> param = new HashMap<>();
        // info must be non-null here. Both callers are reached only through showShareDialog, which
        // the click handler opens only after info is loaded.
        param.put("productId", info.getId());
        param.put("shareType", String.valueOf(type));
        RetrofitHelper.getApi().createCourseShare(StringUtil.getRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onSuccess(String s) {
                        if (type == 1) {
                            toShare(1, s);
                        } else if (type == 2) {
                            toShare(2, s);
                        } else if (type == 6) {
                            StringUtil.copyClipString(getApplicationContext(), getShareUrl(s));
                        } else if (type == 5) {
                            PosterDialog.showDialog(getSupportFragmentManager(), info, getShareUrl(s));
                        }
                    }
                });
    }

    /**
     * The link combines the stored courseId with the server-issued share code. toShare builds the
     * same link inline.
     */
    private String getShareUrl(String s) {
        return "http://h5.courses.example/index.html?id=" + courseId + "&sc=" + s;
    }


    public void toShare(int type, String s) {

        UMShareListenerImpl umShareListener = new UMShareListenerImpl() {

        };

        // The link is built before s is reassigned below, so the share code still reaches the URL
        // even though s is later reused for the description.
        String url = "http://h5.courses.example/index.html?id=" + courseId + "&sc=" + s;
        UMWeb web = new UMWeb(url);
        web.setTitle(info.getCourseTitle());//标题
        web.setThumb(new UMImage(this, R.drawable.icon_logo_share));  //缩略图
        s = info.getCourseDescribe();
        web.setDescription(s);//描述
        // Type 1 shares the web card to WEIXIN and type 2 to WEIXIN_CIRCLE. Any other type shares
        // nothing.
        if (type == 1) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umShareListener).share();
        } else if (type == 2) {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).withMedia(web).share();
        }
    }

    public void collect() {
        // The second argument, 1, is also passed to deleteCollection, so add and delete address
        // the same item kind.
        RetrofitHelper.getApi().addCollection(
                courseId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // Only a successful response changes hasCollect and the icon. A failed
                        // request leaves both as they were.
                        hasCollect = true;
                        ToastUtil.showShort(getApplicationContext(), "收藏成功");
                        mIvCollect.setImageResource(R.drawable.icon_collect2);
                    }
                });
    }

    public void disCollect() {
        RetrofitHelper.getApi().deleteCollection(
                courseId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // Mirrors collect's success path, but without a toast.
                        hasCollect = false;
                        mIvCollect.setImageResource(R.drawable.icon_uncollect);
                    }
                });
    }

}
