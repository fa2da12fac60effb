/*
 * Wraps the include_no_search_data_view layout as a typed binding with an image, a text view and
 * their outer linear layout. The static factories either inflate that layout or wrap a view
 * already inflated from it. Each overload without a component argument fills in DataBindingUtil's
 * default component and defers to its deprecated twin. That twin hands the layout id to the
 * ViewDataBinding base class, which builds the concrete binding through the protected constructor.
 */
package com.sylelio.doukou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public abstract class IncludeNoSearchDataViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * The argument order is emptyImg, emptyText, emptyView, and the subclass passes its array slots
   * in this order, not in slot order.
   */
  protected IncludeNoSearchDataViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView emptyImg, TextView emptyText, LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
  }

  @NonNull
  public static IncludeNoSearchDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoSearchDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNoSearchDataViewBinding>inflateInternal(inflater, R.layout.include_no_search_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNoSearchDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoSearchDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached, so the caller must add it to a container
    // itself.
    return ViewDataBinding.<IncludeNoSearchDataViewBinding>inflateInternal(inflater, R.layout.include_no_search_data_view, null, false, component);
  }

  public static IncludeNoSearchDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNoSearchDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Lookup goes by this layout id, so view should be the root of a hierarchy inflated from
    // include_no_search_data_view.
    return (IncludeNoSearchDataViewBinding)bind(component, view, R.layout.include_no_search_data_view);
  }
}
