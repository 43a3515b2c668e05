package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.surrounding.R;

/**
 * Filter panel of a drop-down menu: the filter rows and the reset and finish buttons.
 */
public abstract class ScenicAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView areaRecycle;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView reset;

  protected ScenicAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView areaRecycle,
      TextView finish,
      TextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaRecycle = areaRecycle;
    this.finish = finish;
    this.reset = reset;
  }

  @NonNull
  public static ScenicAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenicAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScenicAreaBinding>inflateInternal(inflater, R.layout.scenic_area, root, attachToRoot, component);
  }

  @NonNull
  public static ScenicAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScenicAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScenicAreaBinding>inflateInternal(inflater, R.layout.scenic_area, null, false, component);
  }

  public static ScenicAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScenicAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScenicAreaBinding)bind(component, view, R.layout.scenic_area);
  }
}
