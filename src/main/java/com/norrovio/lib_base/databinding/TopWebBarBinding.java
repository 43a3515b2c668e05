/*
 * Gives typed access to top_web_bar, exposing the back icon as an AlphaImageView and the title as
 * a TextView. The inflate overloads create the layout from its resource, and bind wraps a view
 * already inflated from it; every path ends in ViewDataBinding. Overloads lacking a component fill
 * in the default from DataBindingUtil, and those lacking a parent inflate without a root.
 */
package com.norrovio.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.R;
import com.norrovio.lib_base.widget.AlphaImageView;

/**
 * Binding for top_web_bar: the title bar of the web pages, a back icon and the page title.
 */
public abstract class TopWebBarBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views come from the concrete subclass, in the order icon then title, matching its binding
   * slots 1 and 2.
   */
  protected TopWebBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot set the bar is added to root at once; with it false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static TopWebBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopWebBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopWebBarBinding>inflateInternal(inflater, R.layout.top_web_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TopWebBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopWebBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TopWebBarBinding>inflateInternal(inflater, R.layout.top_web_bar, null, false, component);
  }

  public static TopWebBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopWebBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopWebBarBinding)bind(component, view, R.layout.top_web_bar);
  }
}
