/*
 * Exposes the views of activity_public_beta as final fields and offers static inflate and bind
 * factories keyed to that layout id. Three fields are bindings of included layouts, two from
 * lib_base and one from this module. The constructor registers each of them as a contained
 * binding, so each child knows this binding as its parent. Non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_base.databinding.TopWebBarBinding;
import com.norrovio.lib_common.R;

/**
 * Holds the views of activity_public_beta: the web title bar, the web view container and the
 * failure and loading overlays.
 */
public abstract class ActivityPublicBetaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InternetFailedBinding internetConnect;

  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final TopWebBarBinding topWebBar;

  /**
   * Parameters come in alphabetical field order rather than slot order; the implementation passes
   * the matching slot for each one.
   */
  protected ActivityPublicBetaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      InternetFailedBinding internetConnect,
      LayoutLoadingViewBinding loadingView,
      TopWebBarBinding topWebBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.internetConnect = internetConnect;
    // Each child is registered right after its assignment, because setContainedBinding receives
    // the field value and would get null if called earlier.
    setContainedBinding(this.internetConnect);
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
    this.topWebBar = topWebBar;
    setContainedBinding(this.topWebBar);
  }

  @NonNull
  public static ActivityPublicBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicBetaBinding>inflateInternal(inflater, R.layout.activity_public_beta, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPublicBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPublicBetaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPublicBetaBinding>inflateInternal(inflater, R.layout.activity_public_beta, null, false, component);
  }

  public static ActivityPublicBetaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPublicBetaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPublicBetaBinding)bind(component, view, R.layout.activity_public_beta);
  }
}
