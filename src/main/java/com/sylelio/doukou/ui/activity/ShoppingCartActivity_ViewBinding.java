/*
 * Connects ShoppingCartActivity's view fields to the views in its layout through ButterKnife, and
 * sends clicks on six of those views to the activity's single onViewClicked(View) handler. The
 * constructor first lets BaseActivity_ViewBinding bind the base class's views. It then looks up
 * each view by resource id, casts it to the field's type and keeps every clickable view in a field
 * of its own. unbind reverses this: it nulls the activity's fields, detaches the listeners through
 * those saved views and then hands over to the base unbind. It has to be built on the UI thread
 * after the layout is in place, and unbound only once.
 */
package com.sylelio.doukou.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylelio.doukou.R;
import com.sylelio.doukou.common.BaseActivity_ViewBinding;

public class ShoppingCartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private ShoppingCartActivity target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields but still needs these views to remove their listeners.
   */
  private View backClickView;
  private View completeClickView;
  private View llSelectAllClickView;
  private View tvMoveCollectionClickView;
  private View tvDeleteClickView;
  private View tvPayTotalClickView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    // The base bindings run first, so the base activity's views are bound before this subclass's
    // are looked up.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the quoted field and method when the id is
    // absent, so a layout without R.id.back fails here rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a click that comes too soon after one it has just handled, so
    // a double tap does not run onViewClicked twice. All six clickable views share that one
    // handler, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onViewClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are bound with findRequiredViewAsType, which does the lookup and
    // the cast in one step.
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mImgSelectAll = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'mImgSelectAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'mLlSelectAll' and method 'onViewClicked'");
    target.mLlSelectAll = Utils.castView(view, R.id.ll_select_all, "field 'mLlSelectAll'", LinearLayout.class);
    llSelectAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_move_collection, "field 'mTvMoveCollection' and method 'onViewClicked'");
    target.mTvMoveCollection = Utils.castView(view, R.id.tv_move_collection, "field 'mTvMoveCollection'", TextView.class);
    tvMoveCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'mContentView'", LinearLayout.class);
    target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'mEmptyImg'", ImageView.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_total, "field 'mTvPayTotal' and method 'onViewClicked'");
    target.mTvPayTotal = Utils.castView(view, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    tvPayTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mComplete = null;
    target.mList = null;
    target.mImgSelectAll = null;
    target.mLlSelectAll = null;
    target.mTvTotal = null;
    target.mTvMoveCollection = null;
    target.mTvDelete = null;
    target.mContentView = null;
    target.mEmptyImg = null;
    target.mEmptyText = null;
    target.mEmptyView = null;
    target.mTvPayTotal = null;

    // Removing the listeners drops the anonymous listeners' references to the activity through
    // target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    llSelectAllClickView.setOnClickListener(null);
    llSelectAllClickView = null;
    tvMoveCollectionClickView.setOnClickListener(null);
    tvMoveCollectionClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvPayTotalClickView.setOnClickListener(null);
    tvPayTotalClickView = null;

    // The base class clears its own bindings last, the reverse of the constructor's order.
    super.unbind();
  }
}
