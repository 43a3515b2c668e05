/*
 * Gives callers typed references to one tab item's icon, label and inner layout, and static entry
 * points to inflate the layout or wrap an existing view. Each inflate overload without a component
 * falls back to the default component and then calls inflateInternal with the item_tab_main id.
 * bind does the same through the parent bind. The view fields are final and set once in the
 * constructor, so they stay fixed for the binding's life.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.home.R;

/**
 * Holds the views of item_tab_main: one bottom tab with its icon and label. llTe is the inner
 * LinearLayout whose margin lifts the travel tab's icon.
 */
public abstract class ItemTabMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llTe;

  @NonNull
  public final TextView textView;

  /**
   * _localFieldCount is the number of observed fields; the subclass passes 0.
   */
  protected ItemTabMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout llTe, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.llTe = llTe;
    this.textView = textView;
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tab view is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTabMainBinding>inflateInternal(inflater, R.layout.item_tab_main, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTabMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTabMainBinding>inflateInternal(inflater, R.layout.item_tab_main, null, false, component);
  }

  public static ItemTabMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTabMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_tab_main layout.
    return (ItemTabMainBinding)bind(component, view, R.layout.item_tab_main);
  }
}
