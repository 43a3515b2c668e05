/*
 * Exposes the retry button of the failure overlay and the static ways to create or attach the
 * binding. Every path reaches ViewDataBinding with R.layout.internet_failed, which selects the
 * concrete class. The overloads without a component use DataBindingUtil's default.
 * ActivityWebBinding holds an instance of this class as its included internetConnect layout.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

/**
 * Typed access to internet_failed, the overlay shown when loading fails, with its retry button.
 */
public abstract class InternetFailedBinding extends ViewDataBinding {
  /**
   * The retry control. It is typed as a TextView, and the holder attaches its own click handling.
   */
  @NonNull
  public final TextView refreshAgain;

  /**
   * Only one view is passed. _localFieldCount is 0 from the subclass because nothing here is
   * observed.
   */
  protected InternetFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView refreshAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshAgain = refreshAgain;
  }

  @NonNull
  public static InternetFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses the concrete class, and the cast assumes internet_failed maps to this
    // type.
    return ViewDataBinding.<InternetFailedBinding>inflateInternal(inflater, R.layout.internet_failed, root, attachToRoot, component);
  }

  @NonNull
  public static InternetFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternetFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root comes back standalone.
    return ViewDataBinding.<InternetFailedBinding>inflateInternal(inflater, R.layout.internet_failed, null, false, component);
  }

  public static InternetFailedBinding bind(@NonNull View view) {
    // Attaches to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternetFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of internet_failed, since that layout id decides the binding class
    // that is built for it.
    return (InternetFailedBinding)bind(component, view, R.layout.internet_failed);
  }
}
