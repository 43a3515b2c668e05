/*
 * Data binding class for the activity_wx_entry layout, exposing its loading ImageView and the
 * included loading-view binding. The static inflate and bind methods resolve to
 * ViewDataBinding.inflateInternal or bind with that layout id. They use the default binding
 * component when none is given, and a subclass holds the bound state.
 */
package com.norrovio.enjoyluoyang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.R;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityWxEntryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  /**
   * _localFieldCount is the number of observed fields. The included loadingView is registered with
   * setContainedBinding so that it follows this binding's lifecycle and rebinds.
   */
  protected ActivityWxEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoading, LayoutLoadingViewBinding loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_wx_entry inflating to this binding type; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return ((ActivityWxEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wx_entry, root, attachToRoot, component));
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @NonNull
  @Deprecated
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated unattached, and the caller adds the root view itself.
    return ((ActivityWxEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wx_entry, null, false, component));
  }

  public static ActivityWxEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated use {@link DataBindingUtil#bind(DataBindingComponent, View, int)}. */
  @Deprecated
  public static ActivityWxEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of activity_wx_entry that is already inflated, instead of inflating a new one.
    return (ActivityWxEntryBinding)bind(component, view, R.layout.activity_wx_entry);
  }
}
