/*
 * Holds the container, title and grid of one service-group layout and creates bindings for it. A
 * binding comes either from inflating fragment_service_item or from wrapping a view already
 * inflated from it. The constructor only stores the views. Text and adapters are not set here;
 * callers set them on the exposed fields.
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

/**
 * Holds the id'd views of fragment_service_item: one service group's title and its grid.
 */
public abstract class FragmentServiceItemBinding extends ViewDataBinding {
  /**
   * llAllService is the layout's root, so it is the same view getRoot returns.
   */
  @NonNull
  public final LinearLayout llAllService;

  /**
   * The grid shows whatever adapter a caller attaches to serviceRecycle.
   */
  @NonNull
  public final RecyclerView serviceRecycle;

  @NonNull
  public final TextView serviceTitle;

  protected FragmentServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAllService, RecyclerView serviceRecycle, TextView serviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAllService = llAllService;
    this.serviceRecycle = serviceRecycle;
    this.serviceTitle = serviceTitle;
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root at once; with false, root only lends
    // its layout params.
    return ViewDataBinding.<FragmentServiceItemBinding>inflateInternal(inflater, R.layout.fragment_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<FragmentServiceItemBinding>inflateInternal(inflater, R.layout.fragment_service_item, null, false, component);
  }

  public static FragmentServiceItemBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_service_item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and narrows it to this type.
    return (FragmentServiceItemBinding)bind(component, view, R.layout.fragment_service_item);
  }
}
