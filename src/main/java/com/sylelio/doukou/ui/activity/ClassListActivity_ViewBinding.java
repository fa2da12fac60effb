/*
 * Assigns each of ClassListActivity's view fields from its layout id and clears them all on
 * unbind. Every lookup is required and type-checked, so a missing id or a mismatched widget type
 * fails while binding instead of at first use. The base binding handles the inherited fields in
 * both steps. The binding must be created after the layout is in place and unbound at most once.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClassListActivity target;

    @UiThread
    public ClassListActivity_ViewBinding(ClassListActivity target) {
        // Looks up views under the window's decor view, so this form works only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassListActivity_ViewBinding(ClassListActivity target, View source) {
        // The base binding resolves the inherited fields first; this class then fills in its own.
        super(target, source);

        this.target = target;

        // The cover and certification images use Fresco's SimpleDraweeView, so these fields must
        // be declared with that type to match.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", SimpleDraweeView.class);
        target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
        target.mTvCampus = Utils.findRequiredViewAsType(source, R.id.tv_campus, "field 'mTvCampus'", TextView.class);
        target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
        target.mTvCourseDetail = Utils.findRequiredViewAsType(source, R.id.tv_course_detail, "field 'mTvCourseDetail'", TextView.class);
        target.mTvCountTips = Utils.findRequiredViewAsType(source, R.id.tv_count_tips, "field 'mTvCountTips'", TextView.class);
        target.mLayInfo = Utils.findRequiredViewAsType(source, R.id.lay_info, "field 'mLayInfo'", FrameLayout.class);
        target.mImgCertification = Utils.findRequiredViewAsType(source, R.id.img_certification, "field 'mImgCertification'", SimpleDraweeView.class);
        target.mLlCertification = Utils.findRequiredViewAsType(source, R.id.ll_certification, "field 'mLlCertification'", LinearLayout.class);
        // select_all and select_all2, and likewise ll_choose_all and ll_choose_all2, are separate
        // views, each bound to its own field.
        target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.select_all, "field 'mSelectAll'", ImageView.class);
        target.mRcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'mRcvContent'", RecyclerView.class);
        target.mBtnCreate = Utils.findRequiredViewAsType(source, R.id.btn_create, "field 'mBtnCreate'", Button.class);
        target.mFlCreateGallery = Utils.findRequiredViewAsType(source, R.id.fl_create_gallery, "field 'mFlCreateGallery'", FrameLayout.class);
        target.mLlCreateRoot = Utils.findRequiredViewAsType(source, R.id.ll_create_root, "field 'mLlCreateRoot'", LinearLayout.class);
        // The tab strip is a MagicIndicator from the magicindicator library, bound beside the
        // ViewPager it sits with in the layout.
        target.mMainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mMainTab'",MagicIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.mLlListRoot = Utils.findRequiredViewAsType(source, R.id.ll_list_root, "field 'mLlListRoot'", LinearLayout.class);
        target.mLlChooseAll = Utils.findRequiredViewAsType(source, R.id.ll_choose_all, "field 'mLlChooseAll'", LinearLayout.class);
        target.mSelectAll2 = Utils.findRequiredViewAsType(source, R.id.select_all2, "field 'mSelectAll2'", ImageView.class);
        target.mLlChooseAll2 = Utils.findRequiredViewAsType(source, R.id.ll_choose_all2, "field 'mLlChooseAll2'", LinearLayout.class);
        // The scroll container is a NestedScrollView; declaring the field as a different scroll
        // type would fail this type check.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        ClassListActivity target = this.target;
        // target is nulled after the first call, so calling unbind again throws instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is set back to null here, so a field added to
        // one list must also be added to the other.
        target.mImgCover = null;
        target.mTvDesc = null;
        target.mTvCampus = null;
        target.mTvCourseType = null;
        target.mTvCourseDetail = null;
        target.mTvCountTips = null;
        target.mLayInfo = null;
        target.mImgCertification = null;
        target.mLlCertification = null;
        target.mSelectAll = null;
        target.mRcvContent = null;
        target.mBtnCreate = null;
        target.mFlCreateGallery = null;
        target.mLlCreateRoot = null;
        target.mMainTab = null;
        target.mViewpager = null;
        target.mLlListRoot = null;
        target.mLlChooseAll = null;
        target.mSelectAll2 = null;
        target.mLlChooseAll2 = null;
        target.mScrollView = null;

        // The base class fields are released last, after this class's own.
        super.unbind();
    }
}
