package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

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
}
