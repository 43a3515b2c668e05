package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_common.bean.AllServiceBean;

/**
 * Binding for item_my_card1: a menu cell (icon, label) bound to its menu item.
 */
public abstract class ItemMyCard1Binding extends ViewDataBinding {
  @Bindable
  protected AllServiceBean.DataBean.SubListBean mMenu;

  protected ItemMyCard1Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMenu(@Nullable AllServiceBean.DataBean.SubListBean menu);

  @Nullable
  public AllServiceBean.DataBean.SubListBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemMyCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCard1Binding>inflateInternal(inflater, R.layout.item_my_card1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyCard1Binding>inflateInternal(inflater, R.layout.item_my_card1, null, false, component);
  }

  public static ItemMyCard1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCard1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCard1Binding)bind(component, view, R.layout.item_my_card1);
  }
}
