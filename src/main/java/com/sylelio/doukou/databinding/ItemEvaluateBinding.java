/*
 * Wraps the item_evaluate layout as a typed binding that holds ten views, including an image,
 * several text views, two inner linear layouts, a nested RecyclerView and the outer linear layout.
 * The static inflate overloads create a fresh hierarchy, while bind wraps one that already exists.
 * Each overload without a component argument supplies DataBindingUtil's default component and then
 * delegates. The ViewDataBinding base class resolves the concrete binding and fills the fields
 * through the protected constructor.
 */
package com.sylelio.doukou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sylelio.doukou.R;

public abstract class ItemEvaluateBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView imgCover;

  @NonNull
  public final LinearLayout layReplayText;

  @NonNull
  public final LinearLayout layStar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is the item's outer LinearLayout; it is not the same as the ViewGroup parent named
   * root in the inflate methods.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplayText;

  @NonNull
  public final TextView tvTime;

  /**
   * The View _root argument goes to the base class, while the LinearLayout root argument sets the
   * field. Subclasses must pass the ten views in this parameter order.
   */
  protected ItemEvaluateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imgCover, LinearLayout layReplayText, LinearLayout layStar,
      RecyclerView recyclerView, LinearLayout root, TextView tvContent, TextView tvInfo,
      TextView tvName, TextView tvReplayText, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.layReplayText = layReplayText;
    this.layStar = layStar;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvReplayText = tvReplayText;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root is the parent container: it supplies layout parameters and, when attachToRoot is
    // true, receives the inflated item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemEvaluateBinding>inflateInternal(inflater, R.layout.item_evaluate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the item unattached, which suits callers that add the view
    // themselves.
    return ViewDataBinding.<ItemEvaluateBinding>inflateInternal(inflater, R.layout.item_evaluate, null, false, component);
  }

  public static ItemEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEvaluateBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found by item_evaluate's id, so view should be the root of a hierarchy
    // inflated from that layout.
    return (ItemEvaluateBinding)bind(component, view, R.layout.item_evaluate);
  }
}
