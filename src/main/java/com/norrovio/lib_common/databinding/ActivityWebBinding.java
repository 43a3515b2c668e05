/*
 * Declares typed fields for the web screen and the static ways of creating or attaching them.
 * Every factory ends in inflateInternal or bind with R.layout.activity_web, and that layout id
 * decides which concrete binding is returned. The shorter overloads only fill in DataBindingUtil's
 * default component. The constructor stores the views and registers the three included layouts as
 * contained bindings of this one.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_base.databinding.TopWebBarBinding;
import com.norrovio.lib_common.R;

/**
 * Holds the views of activity_web: the web title bar, the web view container, the full-screen
 * video frame, the public beta button and the failure and loading overlays.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flVideo;

  /**
   * This is a binding for the included failure layout, not a view, so its retry button is reached
   * as internetConnect.refreshAgain.
   */
  @NonNull
  public final InternetFailedBinding internetConnect;

  /**
   * A binding from lib_base for the included loading layout. Its views are reached through this
   * field.
   */
  @NonNull
  public final LayoutLoadingViewBinding loadingView;

  @NonNull
  public final ImageView publicBeta;

  @NonNull
  public final TopWebBarBinding topWebBar;

  @NonNull
  public final ImageView videoBack;

  @NonNull
  public final FrameLayout webVideo;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks. The web binding
   * passes 3, one for each included binding.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      FrameLayout flVideo,
      InternetFailedBinding internetConnect,
      LayoutLoadingViewBinding loadingView,
      ImageView publicBeta,
      TopWebBarBinding topWebBar,
      ImageView videoBack,
      FrameLayout webVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flVideo = flVideo;
    this.internetConnect = internetConnect;
    // setContainedBinding makes the included binding a child of this one. The subclass depends on
    // that when it forwards invalidation, pending checks and execution to each include.
    setContainedBinding(this.internetConnect);
    this.loadingView = loadingView;
    setContainedBinding(this.loadingView);
    this.publicBeta = publicBeta;
    this.topWebBar = topWebBar;
    setContainedBinding(this.topWebBar);
    this.videoBack = videoBack;
    this.webVideo = webVideo;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless the app
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete class, and the cast assumes activity_web maps to this
    // type.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot set to false, so the root comes back detached, and any layout_
    // attributes on it are not resolved against a parent.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated. The view must come from activity_web, because
    // the layout id chooses the binding class built for it.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
