/*
 * Creates typed bindings for activity_item_service_detail through static inflate and bind
 * factories, all keyed to that layout id. Callers without a component get
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads that take a component are where
 * the actual inflateInternal and bind calls happen. No view fields are exposed, so the root view
 * is the only handle a caller gets.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

/**
 * Typed access to activity_item_service_detail, the frame that hosts the surrounding fragment.
 */
public abstract class ActivityItemServiceDetailBinding extends ViewDataBinding {
  protected ActivityItemServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemServiceDetailBinding>inflateInternal(inflater, R.layout.activity_item_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemServiceDetailBinding>inflateInternal(inflater, R.layout.activity_item_service_detail, null, false, component);
  }

  public static ActivityItemServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id, so the view must come from that layout for the cast to hold.
    return (ActivityItemServiceDetailBinding)bind(component, view, R.layout.activity_item_service_detail);
  }
}
