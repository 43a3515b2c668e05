/*
 * Typed binding for item_home_tab_recycle that exposes a TabLayout, a RecyclerView and a TextView
 * and carries no variables. Every static inflate overload reaches inflateInternal with
 * R.layout.item_home_tab_recycle, either under a given parent or with none. The bind overloads
 * wrap an existing root view through ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norrovio.lib_common.R;

/**
 * Binding for item_home_tab_recycle: the feed tab strip, the two-column feed list and the end-of-
 * list note.
 */
public abstract class ItemHomeTabRecycleBinding extends ViewDataBinding {
  @NonNull
  public final TextView dixian;

  /**
   * This binding sets no adapter or layout manager on the list; those must be supplied from
   * outside.
   */
  @NonNull
  public final RecyclerView homeRecycle;

  @NonNull
  public final TabLayout surroundingTab;

  /**
   * The parameters run dixian, homeRecycle, surroundingTab, and the subclass matches that order
   * with slots 3, 2 and 1.
   */
  protected ItemHomeTabRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dixian,
      RecyclerView homeRecycle,
      TabLayout surroundingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dixian = dixian;
    this.homeRecycle = homeRecycle;
    this.surroundingTab = surroundingTab;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to root.
   */
  @NonNull
  public static ItemHomeTabRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabRecycleBinding>inflateInternal(inflater, R.layout.item_home_tab_recycle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching to one.
   */
  @NonNull
  public static ItemHomeTabRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabRecycleBinding>inflateInternal(inflater, R.layout.item_home_tab_recycle, null, false, component);
  }

  public static ItemHomeTabRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to ViewDataBinding.bind; the single-argument overload supplies
   * DataBindingUtil's default.
   */
  @Deprecated
  public static ItemHomeTabRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabRecycleBinding)bind(component, view, R.layout.item_home_tab_recycle);
  }
}
