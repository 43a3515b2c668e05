/*
 * Holds the views of the city-service page and builds the binding from a layout inflater or an
 * existing view. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_city_service. bind goes through the mapper chain, where the city-service
 * mapper checks the root's tag before creating FragmentCityServiceBindingImpl.
 */
package com.norrovio.enjoyluoyang.city_service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.city_service.R;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_common.databinding.InternetFailedBinding;

/**
 * Holds the views of fragment_city_service: the page, its menu grid, and the failure and loading
 * overlays.
 */
public abstract class FragmentCityServiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cityServiceMenuRecycle;

  @NonNull
  public final LinearLayout llCityService;

  @Nullable
  public final InternetFailedBinding loadingFailed;

  @Nullable
  public final LayoutLoadingViewBinding loadingView;

  protected FragmentCityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cityServiceMenuRecycle, LinearLayout llCityService,
      InternetFailedBinding loadingFailed, LayoutLoadingViewBinding loadingView) {
    // The local field count is passed through from the subclass, which uses two slots for the
    // included bindings.
    super(_bindingComponent, _root, _localFieldCount);
    this.cityServiceMenuRecycle = cityServiceMenuRecycle;
    this.llCityService = llCityService;
    this.loadingFailed = loadingFailed;
    // Ties the included binding to this one, so its rebind requests run through this binding.
    setContainedBinding(this.loadingFailed);
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
  }

  @NonNull
  public static FragmentCityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the deprecated form below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCityServiceBinding>inflateInternal(inflater, R.layout.fragment_city_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and is not attached anywhere.
    return ViewDataBinding.<FragmentCityServiceBinding>inflateInternal(inflater, R.layout.fragment_city_service, null, false, component);
  }

  public static FragmentCityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper returns FragmentCityServiceBindingImpl for this layout and
    // throws on a wrong tag.
    return (FragmentCityServiceBinding)bind(component, view, R.layout.fragment_city_service);
  }
}
