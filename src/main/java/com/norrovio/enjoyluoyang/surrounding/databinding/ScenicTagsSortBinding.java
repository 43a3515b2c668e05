package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.R;

/**
 * One tag of a tag grid; a disabled tag is the checked one.
 */
public abstract class ScenicTagsSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTags;

  protected ScenicTagsSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTags = tvTags;
  }

  @NonNull
  public static ScenicTagsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenicTagsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScenicTagsSortBinding>inflateInternal(inflater, R.layout.scenic_tags_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ScenicTagsSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenicTagsSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScenicTagsSortBinding>inflateInternal(inflater, R.layout.scenic_tags_sort, null, false, component);
  }

  public static ScenicTagsSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenicTagsSortBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScenicTagsSortBinding)bind(component, view, R.layout.scenic_tags_sort);
  }
}
