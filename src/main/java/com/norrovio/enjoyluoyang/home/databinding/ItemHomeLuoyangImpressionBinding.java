/*
 * Abstract binding that callers use to inflate or wrap item_home_luoyang_impression and to reach
 * its image and title views, while a subclass implements setMenu and the rebinding. Every inflate
 * overload ends in inflateInternal with this layout id, and every bind overload ends in the parent
 * bind with it. Overloads without a component fall back to DataBindingUtil's default component.
 * The menu value set by the subclass is kept in mMenu and read back by getMenu.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.home.R;
import com.norrovio.enjoyluoyang.home.model.LuoYangImpressionBean;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;

/**
 * Typed access to item_home_luoyang_impression: an image and a title filled from the
 * LuoYangImpressionBean.DataBean held in the menu variable.
 */
public abstract class ItemHomeLuoyangImpressionBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivImpression;

  @NonNull
  public final AlphaTextView tvImpression;

  @Bindable
  protected LuoYangImpressionBean.DataBean mMenu;

  protected ItemHomeLuoyangImpressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaImageView ivImpression, AlphaTextView tvImpression) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImpression = ivImpression;
    this.tvImpression = tvImpression;
  }

  /**
   * Implementations must store the value and schedule a rebind. A null menu is accepted.
   */
  public abstract void setMenu(@Nullable LuoYangImpressionBean.DataBean menu);

  @Nullable
  public LuoYangImpressionBean.DataBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemHomeLuoyangImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeLuoyangImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLuoyangImpressionBinding>inflateInternal(inflater, R.layout.item_home_luoyang_impression, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeLuoyangImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeLuoyangImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeLuoyangImpressionBinding>inflateInternal(inflater, R.layout.item_home_luoyang_impression, null, false, component);
  }

  public static ItemHomeLuoyangImpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeLuoyangImpressionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated item_home_luoyang_impression layout for this cast
    // to hold.
    return (ItemHomeLuoyangImpressionBinding)bind(component, view, R.layout.item_home_luoyang_impression);
  }
}
