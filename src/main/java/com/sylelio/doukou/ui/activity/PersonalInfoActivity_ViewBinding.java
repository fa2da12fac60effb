/*
 * Connects PersonalInfoActivity's views to its fields and sends clicks on six rows to
 * onViewClicked, then undoes both in unbind. The constructor finds each view by id through Utils,
 * which throws if a required view is missing or has the wrong type. It keeps each clickable row in
 * its own field so that unbind can remove that row's listener. unbind can run only once, because
 * it clears target, and a second call throws.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class PersonalInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings are already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Kept only so unbind can remove this row's click listener.
   */
  private View view7f08015a;

  private View view7f08015c;

  private View view7f08015d;

  private View view7f080159;

  private View view7f08015e;

  private View view7f08015b;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    // The base binding is set up before this class's own fields and listeners.
    super(target, source);

    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", SimpleDraweeView.class);
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'nickNameTv'", TextView.class);
    target.realNameTv = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'realNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'phoneTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'sexTv'", TextView.class);
    target.birthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'birthdayTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_avatar_ll, "method 'onViewClicked'");
    view7f08015a = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // gets the clicked view and dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_nickname_ll, "method 'onViewClicked'");
    view7f08015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_real_name_ll, "method 'onViewClicked'");
    view7f08015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_address_ll, "method 'onViewClicked'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sex_ll, "method 'onViewClicked'");
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_birthday_ll, "method 'onViewClicked'");
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // Fails on a second unbind instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds references to its views after unbind.
    target.img = null;
    target.nickNameTv = null;
    target.realNameTv = null;
    target.phoneTv = null;
    target.addressTv = null;
    target.sexTv = null;
    target.birthdayTv = null;

    // Removing each listener drops the anonymous listener's reference to the activity from the
    // view.
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f08015d.setOnClickListener(null);
    view7f08015d = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;

    // The base binding is released last, mirroring the constructor, where it was set up first.
    super.unbind();
  }
}
