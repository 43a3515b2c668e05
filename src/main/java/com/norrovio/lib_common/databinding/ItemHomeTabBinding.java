/*
 * Typed binding for item_home_tab that holds two views and no variables, with static factories
 * that inflate the layout or wrap one already inflated. Each inflate overload resolves to
 * inflateInternal on R.layout.item_home_tab. Each bind overload goes to ViewDataBinding.bind, with
 * DataBindingUtil's default component unless one is given.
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
 * Typed access to item_home_tab: a tab label and the marker shown under the selected tab.
 */
public abstract class ItemHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final View bgHomeTab;

  @NonNull
  public final TextView tvHomeTab;

  /**
   * The subclass passes both views from its mapped array and gives _localFieldCount as 0, since it
   * watches nothing.
   */
  protected ItemHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgHomeTab,
      TextView tvHomeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgHomeTab = bgHomeTab;
    this.tvHomeTab = tvHomeTab;
  }

  /**
   * root supplies layout params for the tab, and attachToRoot decides whether the tab is also
   * added to root.
   */
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not applied to the
   * returned view.
   */
  @NonNull
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeTabBinding>inflateInternal(inflater, R.layout.item_home_tab, null, false, component);
  }

  /**
   * view must be the root of an inflated item_home_tab.
   */
  public static ItemHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to ViewDataBinding.bind, and the result is cast to this type.
   */
  @Deprecated
  public static ItemHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeTabBinding)bind(component, view, R.layout.item_home_tab);
  }
}
