/*
 * Fills SearchResultActivity's five view fields from the activity's decor view or from a given
 * root view. Each lookup requires the view with that id to exist and to be of the stated class,
 * otherwise binding fails immediately. unbind nulls every field and then lets the base class clear
 * its own bindings. It can be called only once per instance.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    // The base class binds its fields before the activity's own views are looked up.
    super(target, source);

    this.target = target;

    // The quoted field name is used only to describe the failure if the view is missing or of
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'ivClear'", ImageView.class);
    target.searchTab = Utils.findRequiredViewAsType(source, R.id.search_result_tab, "field 'searchTab'", MagicIndicator.class);
    target.searchVp = Utils.findRequiredViewAsType(source, R.id.search_result_vp, "field 'searchVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.edSearch = null;
    target.ivClear = null;
    target.searchTab = null;
    target.searchVp = null;

    super.unbind();
  }
}
