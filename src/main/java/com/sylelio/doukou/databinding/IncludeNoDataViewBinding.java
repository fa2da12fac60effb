/*
 * Wraps the include_no_data_view layout as a typed binding that exposes its text view and its
 * outer linear layout. Static factories build the binding in one of two ways: by inflating the
 * layout, or by wrapping a view already inflated from it. Each overload without a component
 * argument supplies DataBindingUtil's default component and forwards to its deprecated twin. That
 * twin passes the layout id to the ViewDataBinding base class, which picks the concrete subclass
 * and calls the protected constructor.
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

import com.sylelio.doukou.R;

public abstract class IncludeNoDataViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Only subclasses call this, with views they have already located, so each final field is set
   * once and stays fixed for the binding's life.
   */
  protected IncludeNoDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, LinearLayout emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.emptyView = emptyView;
  }

  @NonNull
  public static IncludeNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters to the inflated view; when
    // it is true, the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNoDataViewBinding>inflateInternal(inflater, R.layout.include_no_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<IncludeNoDataViewBinding>inflateInternal(inflater, R.layout.include_no_data_view, null, false, component);
  }

  public static IncludeNoDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNoDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by this layout id, so view should be the root of a hierarchy
    // inflated from include_no_data_view.
    return (IncludeNoDataViewBinding)bind(component, view, R.layout.include_no_data_view);
  }
}
