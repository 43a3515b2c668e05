/*
 * Gives typed access to the empty_data_view layout: the static inflate overloads build it from the
 * layout resource, and bind wraps a view already inflated from it, each going through
 * ViewDataBinding and returning this type. The shorter overloads fill in the default binding
 * component and the attach arguments; those without a parent inflate the view detached.
 */
package com.norrovio.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.R;

/**
 * Binding for empty_data_view: the "no data" placeholder; empty is the part callers show or hide.
 */
public abstract class EmptyDataViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout empty;

  /**
   * The placeholder view is handed in by the concrete subclass after it looks views up in the
   * inflated tree.
   */
  protected EmptyDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout empty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyDataViewBinding>inflateInternal(inflater, R.layout.empty_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyDataViewBinding>inflateInternal(inflater, R.layout.empty_data_view, null, false, component);
  }

  /**
   * The view must be the root of an empty_data_view layout; the result is cast to this type.
   */
  public static EmptyDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyDataViewBinding)bind(component, view, R.layout.empty_data_view);
  }
}
