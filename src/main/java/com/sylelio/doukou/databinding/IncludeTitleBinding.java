/*
 * Wraps the include_title layout as a typed binding that exposes a back image, a right-hand text
 * and image, a title text and the enclosing frame layout. Callers get an instance either by
 * inflating the layout through the static inflate overloads or by wrapping an already inflated
 * view with bind. Each overload without a component argument uses DataBindingUtil's default
 * component and forwards to its deprecated twin. The base class then builds the concrete binding
 * through the protected constructor.
 */
package com.sylelio.doukou.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sylelio.doukou.R;

public abstract class IncludeTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field-name order rather than screen order, and a subclass must pass the
   * located views in exactly this sequence.
   */
  protected IncludeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnRight, FrameLayout flTitlebar, ImageView imgRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.flTitlebar = flTitlebar;
    this.imgRight = imgRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters even when attachToRoot is false; with true, the
    // inflated view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the title bar with no parent, so the caller decides where to attach flTitlebar's
    // hierarchy.
    return ViewDataBinding.<IncludeTitleBinding>inflateInternal(inflater, R.layout.include_title, null, false, component);
  }

  public static IncludeTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is looked up by include_title's id, so view should be the root of a hierarchy
    // inflated from that layout.
    return (IncludeTitleBinding)bind(component, view, R.layout.include_title);
  }
}
