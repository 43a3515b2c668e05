package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.R;

/**
 * Info window of a map marker: picture, title, address and the navigation button.
 */
public abstract class SurroundingMapWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapWindow;

  @NonNull
  public final ImageView ivMapWindowNavigation;

  @NonNull
  public final TextView tvMapWindowTitle;

  @NonNull
  public final TextView tvMapWindowTitleDesc;

  protected SurroundingMapWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapWindow,
      ImageView ivMapWindowNavigation,
      TextView tvMapWindowTitle,
      TextView tvMapWindowTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapWindow = ivMapWindow;
    this.ivMapWindowNavigation = ivMapWindowNavigation;
    this.tvMapWindowTitle = tvMapWindowTitle;
    this.tvMapWindowTitleDesc = tvMapWindowTitleDesc;
  }

  @NonNull
  public static SurroundingMapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurroundingMapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurroundingMapWindowBinding>inflateInternal(inflater, R.layout.surrounding_map_window, root, attachToRoot, component);
  }

  @NonNull
  public static SurroundingMapWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurroundingMapWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SurroundingMapWindowBinding>inflateInternal(inflater, R.layout.surrounding_map_window, null, false, component);
  }

  public static SurroundingMapWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurroundingMapWindowBinding bind(@NonNull View view, @Nullable Object component) {
    return (SurroundingMapWindowBinding)bind(component, view, R.layout.surrounding_map_window);
  }
}
