/*
 * Declares the binding type for item_home_menu, exposing its image and text views and a bindable
 * AllServiceBean.DataBean.SubListBean menu whose setter the implementation provides. Each inflate
 * and bind overload calls ViewDataBinding with this layout id. The shorter forms fill in
 * DataBindingUtil's default component and hand off to the longer ones.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.AllServiceBean;

public abstract class ItemHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivHomeMenu;

  @NonNull
  public final AlphaTextView tvHomeMenu;

  /**
   * Keeps the list entry last given to the implementation's setMenu. getMenu returns it as stored,
   * and null before any set.
   */
  @Bindable
  protected AllServiceBean.DataBean.SubListBean mMenu;

  protected ItemHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivHomeMenu, AlphaTextView tvHomeMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeMenu = ivHomeMenu;
    this.tvHomeMenu = tvHomeMenu;
  }

  public abstract void setMenu(@Nullable AllServiceBean.DataBean.SubListBean menu);

  @Nullable
  public AllServiceBean.DataBean.SubListBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent is used only for layout parameters and the returned
    // root must be attached by the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, parent, attachToParent, component);
  }

  @NonNull
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so no parent layout parameters are applied to the
    // root.
    return ViewDataBinding.<ItemHomeMenuBinding>inflateInternal(inflater, R.layout.item_home_menu, null, false, component);
  }

  public static ItemHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of an item_home_menu layout; a view inflated from any
    // other layout does not give this binding type.
    return (ItemHomeMenuBinding)bind(component, view, R.layout.item_home_menu);
  }
}
