package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.bean.AllServiceBean;

/**
 * Binding for item_my_card: an order menu cell (icon in the badge frame, label) bound to its menu item.
 */
public abstract class ItemMyCardBinding extends ViewDataBinding {
  public final FrameLayout flBadge;
  @Bindable
  protected AllServiceBean.DataBean.SubListBean mMenu;

  protected ItemMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBadge = flBadge;
  }

  public abstract void setMenu(@Nullable AllServiceBean.DataBean.SubListBean menu);
}
