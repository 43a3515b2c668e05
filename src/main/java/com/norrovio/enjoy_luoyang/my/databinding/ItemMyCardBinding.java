package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_common.bean.AllServiceBean;

/**
 * Binding for item_my_card: an order menu cell (icon in the badge frame, label) bound to its menu item.
 */
public abstract class ItemMyCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBadge;

  @Bindable
  protected AllServiceBean.DataBean.SubListBean mMenu;

  protected ItemMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBadge = flBadge;
  }

  public abstract void setMenu(@Nullable AllServiceBean.DataBean.SubListBean menu);

  @Nullable
  public AllServiceBean.DataBean.SubListBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCardBinding>inflateInternal(inflater, R.layout.item_my_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyCardBinding>inflateInternal(inflater, R.layout.item_my_card, null, false, component);
  }

  public static ItemMyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMyCardBinding)bind(component, view, R.layout.item_my_card);
  }
}
