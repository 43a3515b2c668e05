/*
 * Holds the views of the all-services page: the group list, plus a title bar and the failure and
 * loading overlays as included bindings. The inflate overloads reach inflateInternal with
 * R.layout.activity_all_service. bind reaches the mapper chain, which picks the binding class by
 * layout id.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_common.databinding.InternetFailedBinding;
import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Holds the views of activity_all_service: the title bar, the group list, and the failure and
 * loading overlays.
 */
public abstract class ActivityAllServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView allServiceRecycle;

  @Nullable
  public final TopBarBinding allServiceTitle;

  @Nullable
  public final InternetFailedBinding empty;

  @Nullable
  public final LayoutLoadingViewBinding loadingView;

  protected ActivityAllServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView allServiceRecycle, TopBarBinding allServiceTitle, InternetFailedBinding empty,
      LayoutLoadingViewBinding loadingView) {
    // The local field count comes from the implementing class.
    super(_bindingComponent, _root, _localFieldCount);
    this.allServiceRecycle = allServiceRecycle;
    this.allServiceTitle = allServiceTitle;
    // Links the title to this binding so its rebind requests pass through here; empty and
    // loadingView below are linked the same way.
    setContainedBinding(this.allServiceTitle);
    this.empty = empty;
    setContainedBinding(this.empty);
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
  }

  @NonNull
  public static ActivityAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAllServiceBinding>inflateInternal(inflater, R.layout.activity_all_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAllServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityAllServiceBinding>inflateInternal(inflater, R.layout.activity_all_service, null, false, component);
  }

  public static ActivityAllServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the mapper chain picks the binding by this
    // layout id.
    return (ActivityAllServiceBinding)bind(component, view, R.layout.activity_all_service);
  }
}
