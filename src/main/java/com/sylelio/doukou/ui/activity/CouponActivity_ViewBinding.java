/*
 * A ButterKnife binder for CouponActivity that finds the six views it needs in the layout and
 * assigns them to the activity's fields, after the base class binds its own views. unbind reverses
 * this: it clears the fields and then defers to the base class. It can run only once per binding.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // This single-argument form uses the window's decor view as the root to search, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    // The base class binds its own views first, before this class assigns the coupon-screen
    // fields.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name is used in
    // that error message.
    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mLlShowList = Utils.findRequiredViewAsType(source, R.id.ll_show_list, "field 'mLlShowList'", LinearLayout.class);
    target.mLlDontUseCoupon = Utils.findRequiredViewAsType(source, R.id.ll_dont_use_coupon, "field 'mLlDontUseCoupon'", LinearLayout.class);
    target.mListCoupon = Utils.findRequiredViewAsType(source, R.id.list_coupon, "field 'mListCoupon'", RecyclerView.class);
    target.mLlUseList = Utils.findRequiredViewAsType(source, R.id.ll_use_list, "field 'mLlUseList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind call fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later unbind call is refused.
    this.target = null;

    target.mainTab = null;
    target.viewpager = null;
    target.mLlShowList = null;
    target.mLlDontUseCoupon = null;
    target.mListCoupon = null;
    target.mLlUseList = null;

    // The base class's bindings are released last, which mirrors the order used in the
    // constructor.
    super.unbind();
  }
}
