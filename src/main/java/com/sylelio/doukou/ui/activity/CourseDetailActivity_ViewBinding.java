/*
 * Binds the course detail screen's layout views into fields of a CourseDetailActivity and routes
 * taps on eleven of them to its single onViewClicked handler, using ButterKnife's Unbinder
 * contract. The constructor runs once, after the activity's content view exists: each lookup
 * resolves an id under the given root, casts it to the field's declared type and stores it on the
 * target. Clickable views are also kept in this object so that unbind can detach their listeners
 * later. unbind reverses all of this exactly once, nulling every target field and every kept view,
 * and throws if it is called a second time.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

/**
 * Holds the bound activity plus one reference per clickable view; these are the only state shared
 * between the constructor and unbind.
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null value is how unbind tells that the
     * bindings were already cleared.
     */
    private CourseDetailActivity target;

    /**
     * Each of these views got a listener in the constructor and is kept only so unbind can remove
     * that listener. Adding a new clickable binding means adding a matching field here and a
     * matching clear in unbind.
     */
    private View btnBackView;
    private View btnShareView;
    private View btnCsPhoneView;
    private View btnShoppingCartView;
    private View btnCollectView;
    private View joinCartView;
    private View buyNowView;
    private View barCourseView;
    private View barCommentView;
    private View barDescribeView;
    private View evaluateNumLlView;

    /**
     * Convenience entry for an activity: binds against the whole window, so it must run after
     * setContentView, or the required lookups below will fail.
     */
    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
        // The decor view is the window's top-level view, so the ids are searched across the entire
        // activity hierarchy, toolbar included.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
        // Stored before any lookup so the anonymous click listeners and unbind refer to the same
        // activity.
        this.target = target;

        View view;
        // A required lookup. If the id is absent from the source tree, or the view is not a
        // ConvenientBanner, ButterKnife throws, and the quoted description names the field in the
        // message. The fields below follow the same rule, so any layout change that drops or
        // retypes one of these ids crashes the screen at bind time.
        target.mCoverBanner = Utils.findRequiredViewAsType(source, R.id.cover_banner, "field 'mCoverBanner'", ConvenientBanner.class);
        // Clickable bindings take four steps: find the view once, cast it into the typed field,
        // remember the raw view for unbind, then attach the listener. The description mentions
        // both the field and the method, so an error message points at either use.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
        btnBackView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // debounced view is still pending, so rapid double taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same onViewClicked, so the handler has to
                // tell the buttons apart by the id of the view it receives.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'mBtnShare' and method 'onViewClicked'");
        target.mBtnShare = Utils.castView(view, R.id.btn_share, "field 'mBtnShare'", ImageView.class);
        btnShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These price, name, service and detail views get fields only and no listeners, so unbind
        // just nulls them and has no view reference of its own to clear.
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvDisprice = Utils.findRequiredViewAsType(source, R.id.tv_disprice, "field 'mTvDisprice'", TextView.class);
        target.mLlDisPrice = Utils.findRequiredViewAsType(source, R.id.ll_dis_price, "field 'mLlDisPrice'", LinearLayout.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
        target.mTvCourseStyle = Utils.findRequiredViewAsType(source, R.id.tv_course_style, "field 'mTvCourseStyle'", TextView.class);
        target.mTvCourseAmount = Utils.findRequiredViewAsType(source, R.id.tv_course_amount, "field 'mTvCourseAmount'", TextView.class);
        target.mTvCourseCount = Utils.findRequiredViewAsType(source, R.id.tv_course_count, "field 'mTvCourseCount'", TextView.class);
        target.mTvServiceContent = Utils.findRequiredViewAsType(source, R.id.tv_service_content, "field 'mTvServiceContent'", TextView.class);
        target.mLlServiceCommitment = Utils.findRequiredViewAsType(source, R.id.ll_service_commitment, "field 'mLlServiceCommitment'", LinearLayout.class);
        target.mTvGiftsContent = Utils.findRequiredViewAsType(source, R.id.tv_gift_content, "field 'mTvGiftsContent'", TextView.class);
        target.mLlGiftsCommitment = Utils.findRequiredViewAsType(source, R.id.ll_gift_commitment, "field 'mLlGiftsCommitment'", LinearLayout.class);
        target.mLlChooseTeacher = Utils.findRequiredViewAsType(source, R.id.ll_choose_teacher, "field 'mLlChooseTeacher'", LinearLayout.class);
        target.mTvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'mTvCourseDetail'", TextView.class);
        target.mTvCourseSchedule = Utils.findRequiredViewAsType(source, R.id.tv_course_schedule, "field 'mTvCourseSchedule'", TextView.class);
        target.mTvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTvDetailType'", TextView.class);
        target.mTvDetailTeachtype = Utils.findRequiredViewAsType(source, R.id.tv_detail_teachtype, "field 'mTvDetailTeachtype'", TextView.class);
        target.mTvDetailCoursesAmount = Utils.findRequiredViewAsType(source, R.id.tv_detail_courses_amount, "field 'mTvDetailCoursesAmount'", TextView.class);
        target.mTvDetailDifficulty = Utils.findRequiredViewAsType(source, R.id.tv_detail_difficulty, "field 'mTvDetailDifficulty'", TextView.class);
        target.mTvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'mTvCourseDesc'", TextView.class);
        target.mLlCourseDetailImage = Utils.findRequiredViewAsType(source, R.id.ll_course_detail_image, "field 'mLlCourseDetailImage'", LinearLayout.class);
        // This button is bound as a LinearLayout rather than an ImageView, so the field type in
        // the activity must stay LinearLayout, or castView throws.
        view = Utils.findRequiredView(source, R.id.btn_cs_phone, "field 'mBtnCsPhone' and method 'onViewClicked'");
        target.mBtnCsPhone = Utils.castView(view, R.id.btn_cs_phone, "field 'mBtnCsPhone'", LinearLayout.class);
        btnCsPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shopping_cart, "field 'mBtnShoppingCart' and method 'onViewClicked'");
        target.mBtnShoppingCart = Utils.castView(view, R.id.btn_shopping_cart, "field 'mBtnShoppingCart'", LinearLayout.class);
        btnShoppingCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'mBtnCollect' and method 'onViewClicked'");
        target.mBtnCollect = Utils.castView(view, R.id.btn_collect, "field 'mBtnCollect'", LinearLayout.class);
        btnCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two bottom actions, join cart and buy now, are TextViews wired to the same shared
        // handler as the other buttons.
        view = Utils.findRequiredView(source, R.id.join_cart, "field 'mJoinCart' and method 'onViewClicked'");
        target.mJoinCart = Utils.castView(view, R.id.join_cart, "field 'mJoinCart'", TextView.class);
        joinCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_now, "field 'mBuyNow' and method 'onViewClicked'");
        target.mBuyNow = Utils.castView(view, R.id.buy_now, "field 'mBuyNow'", TextView.class);
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Layout scaffolding such as the root, toolbar, scroll view and title bar is bound here.
        // These bindings are read-only, with no click routing.
        target.mTvOffline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'mTvOffline'", TextView.class);
        target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mLlTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'mLlTitlebar'", LinearLayout.class);
        // The three bar tabs are clickable TextViews. Because all three reach onViewClicked, tab
        // switching depends on that handler's id checks.
        view = Utils.findRequiredView(source, R.id.bar_course, "field 'mBarCourse' and method 'onViewClicked'");
        target.mBarCourse = Utils.castView(view, R.id.bar_course, "field 'mBarCourse'", TextView.class);
        barCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_comment, "field 'mBarComment' and method 'onViewClicked'");
        target.mBarComment = Utils.castView(view, R.id.bar_comment, "field 'mBarComment'", TextView.class);
        barCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_describe, "field 'mBarDescribe' and method 'onViewClicked'");
        target.mBarDescribe = Utils.castView(view, R.id.bar_describe, "field 'mBarDescribe'", TextView.class);
        barDescribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The review-count row is the only clickable view in the evaluation block. The rest of
        // that block, bound after it, is display only.
        view = Utils.findRequiredView(source, R.id.course_evaluate_num_ll, "field 'evaluateNumLl' and method 'onViewClicked'");
        target.evaluateNumLl = Utils.castView(view, R.id.course_evaluate_num_ll, "field 'evaluateNumLl'", LinearLayout.class);
        evaluateNumLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.evaluateInfoLl = Utils.findRequiredViewAsType(source, R.id.course_evaluate_num_info_ll, "field 'evaluateInfoLl'", LinearLayout.class);
        target.evaluateNumTv = Utils.findRequiredViewAsType(source, R.id.course_evaluate_num_tv, "field 'evaluateNumTv'", TextView.class);
        target.evaluateRateTv = Utils.findRequiredViewAsType(source, R.id.course_evaluate_rate_tv, "field 'evaluateRateTv'", TextView.class);
        target.evaluateUserLl = Utils.findRequiredViewAsType(source, R.id.evaluate_user_info_ll, "field 'evaluateUserLl'", LinearLayout.class);
        // The reviewer avatar is bound as a SimpleDraweeView, so the activity can load it through
        // Fresco.
        target.photoSdv = Utils.findRequiredViewAsType(source, R.id.user_photo_sdv, "field 'photoSdv'", SimpleDraweeView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.starLl = Utils.findRequiredViewAsType(source, R.id.star_ll, "field 'starLl'", LinearLayout.class);
        target.evaluateContentTv = Utils.findRequiredViewAsType(source, R.id.user_evaluate_content_tv, "field 'evaluateContentTv'", TextView.class);
        target.describeTitleTv = Utils.findRequiredViewAsType(source, R.id.course_describe_title_tv, "field 'describeTitleTv'", TextView.class);
    }

    /**
     * Releases the bindings. Subclasses that override this must call through (CallSuper), or
     * fields and listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        CourseDetailActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets so that any later call fails fast through the check
        // above, even if a statement below throws.
        this.target = null;

        // Nulling the target's fields keeps the activity from holding view references after
        // unbind. Code in the activity that touches these fields afterwards will see null.
        target.mCoverBanner = null;
        target.mBtnBack = null;
        target.mBtnShare = null;
        target.mTvPrice = null;
        target.mTvDisprice = null;
        target.mLlDisPrice = null;
        target.mTvCourseName = null;
        target.mTvCourseStyle = null;
        target.mTvCourseAmount = null;
        target.mTvCourseCount = null;
        target.mTvServiceContent = null;
        target.mLlServiceCommitment = null;
        target.mTvGiftsContent = null;
        target.mLlGiftsCommitment = null;
        target.mLlChooseTeacher = null;
        target.mTvCourseDetail = null;
        target.mTvCourseSchedule = null;
        target.mTvDetailType = null;
        target.mTvDetailTeachtype = null;
        target.mTvDetailCoursesAmount = null;
        target.mTvDetailDifficulty = null;
        target.mTvCourseDesc = null;
        target.mLlCourseDetailImage = null;
        target.mBtnCsPhone = null;
        target.mBtnShoppingCart = null;
        target.mBtnCollect = null;
        target.mJoinCart = null;
        target.mBuyNow = null;
        target.mTvOffline = null;
        target.mIvCollect = null;
        target.mRoot = null;
        target.mToolbar = null;
        target.mScrollView = null;
        target.mLlTitlebar = null;
        target.mBarCourse = null;
        target.mBarComment = null;
        target.mBarDescribe = null;
        target.evaluateNumLl = null;
        target.evaluateInfoLl = null;
        target.evaluateNumTv = null;
        target.evaluateRateTv = null;
        target.evaluateUserLl = null;
        target.photoSdv = null;
        target.userNameTv = null;
        target.starLl = null;
        target.evaluateContentTv = null;
        target.describeTitleTv = null;

        // Each listener captures target, so removing it stops a view from keeping the activity
        // reachable and stops clicks from reaching onViewClicked after unbind. The reference is
        // then dropped as well.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnShareView.setOnClickListener(null);
        btnShareView = null;
        btnCsPhoneView.setOnClickListener(null);
        btnCsPhoneView = null;
        btnShoppingCartView.setOnClickListener(null);
        btnShoppingCartView = null;
        btnCollectView.setOnClickListener(null);
        btnCollectView = null;
        joinCartView.setOnClickListener(null);
        joinCartView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        barCourseView.setOnClickListener(null);
        barCourseView = null;
        barCommentView.setOnClickListener(null);
        barCommentView = null;
        barDescribeView.setOnClickListener(null);
        barDescribeView = null;
        evaluateNumLlView.setOnClickListener(null);
        evaluateNumLlView = null;
    }
}
