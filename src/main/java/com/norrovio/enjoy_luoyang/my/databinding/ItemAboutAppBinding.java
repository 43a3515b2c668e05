package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;

/**
 * Binding for item_about_app: one row title.
 */
public abstract class ItemAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemTitle;

  protected ItemAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAboutAppBinding>inflateInternal(inflater, R.layout.item_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAboutAppBinding>inflateInternal(inflater, R.layout.item_about_app, null, false, component);
  }

  public static ItemAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAboutAppBinding)bind(component, view, R.layout.item_about_app);
  }
}
