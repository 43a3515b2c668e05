package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.R;

/**
 * Binding for surr_popupwindow, a layout no page shows; it has no views of its own.
 */
public abstract class SurrPopupwindowBinding extends ViewDataBinding {
  protected SurrPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SurrPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurrPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurrPopupwindowBinding>inflateInternal(inflater, R.layout.surr_popupwindow, root, attachToRoot, component);
  }

  @NonNull
  public static SurrPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurrPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurrPopupwindowBinding>inflateInternal(inflater, R.layout.surr_popupwindow, null, false, component);
  }

  public static SurrPopupwindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurrPopupwindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SurrPopupwindowBinding)bind(component, view, R.layout.surr_popupwindow);
  }
}
