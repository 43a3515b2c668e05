/*
 * Abstract binding type for the activity_surrounding layout. Its static inflate and bind factories
 * all resolve to R.layout.activity_surrounding and hand the work to ViewDataBinding, which creates
 * the concrete binding for that layout. The overloads without a component pass DataBindingUtil's
 * default component, and the forms that take a component carry @Deprecated. The type exposes no
 * view fields and no variables, so a caller gets only the root view and the base binding
 * behaviour.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.R;

public abstract class ActivitySurroundingBinding extends ViewDataBinding {
  /**
   * Only subclasses construct it; _localFieldCount is the number of observed fields for the base
   * class, and the concrete binding passes 0.
   */
  protected ActivitySurroundingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that every inflation goes through the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySurroundingBinding>inflateInternal(inflater, R.layout.activity_surrounding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySurroundingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySurroundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not attached, and layout
    // parameters declared on it are not applied until the caller places it.
    return ViewDataBinding.<ActivitySurroundingBinding>inflateInternal(inflater, R.layout.activity_surrounding, null, false, component);
  }

  public static ActivitySurroundingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurroundingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from activity_surrounding and casts it
    // to this type.
    return (ActivitySurroundingBinding)bind(component, view, R.layout.activity_surrounding);
  }
}
