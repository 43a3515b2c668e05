/*
 * Holds final references to the three views of R.layout.fragment_activity_item: a LinearLayout, a
 * RecyclerView and a TextView. Static factories either inflate that layout or bind a view already
 * inflated from it. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id, and each bind overload ends in ViewDataBinding.bind. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.home.R;

public abstract class FragmentActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAllService;

  @NonNull
  public final RecyclerView serviceRecycle;

  @NonNull
  public final TextView serviceTitle;

  /**
   * The concrete subclass calls this with views it has already located; _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected FragmentActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAllService, RecyclerView serviceRecycle, TextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllService = llAllService;
    this.serviceRecycle = serviceRecycle;
    this.serviceTitle = serviceTitle;
  }

  @NonNull
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated overload lets the caller supply the component, and attachToRoot decides
   * whether the inflated root is added to root.
   */
  @Deprecated
  @NonNull
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentActivityItemBinding>inflateInternal(inflater, R.layout.fragment_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not attached to
    // any ViewGroup.
    return ViewDataBinding.<FragmentActivityItemBinding>inflateInternal(inflater, R.layout.fragment_activity_item, null, false, component);
  }

  public static FragmentActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the layout id decides which concrete binding is built.
    return (FragmentActivityItemBinding)bind(component, view, R.layout.fragment_activity_item);
  }
}
