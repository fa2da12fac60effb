/*
 * Connects CollectActivity's view fields to the views in its layout and clears them again later,
 * on top of what the BaseActivity binding handles. The one-argument constructor searches the
 * activity window's decor view. Each lookup uses ButterKnife's required-view helper, which throws
 * an exception naming the field if the id is missing or the view has another type. unbind nulls
 * the fields and may run only once.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectActivity target;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mainTab'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_rights, "field 'btnRight'", TextView.class);
    target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_selectAll, "field 'tvSelectAll'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.layDelete = Utils.findRequiredViewAsType(source, R.id.lay_delete, "field 'layDelete'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTab = null;
    target.viewpager = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.tvSelectAll = null;
    target.tvDelete = null;
    target.layDelete = null;

    // The base class releases its own bindings after this class's fields are cleared.
    super.unbind();
  }
}
