/*
 * Exposes the icon and label of item_city_service_menu and the static ways to create or attach the
 * binding. Every inflate or bind call ends in ViewDataBinding with
 * R.layout.item_city_service_menu, and that layout id picks the concrete class. The overloads
 * without a component supply DataBindingUtil's default. The two views are set once in the
 * constructor and are final, so the same instances are kept for the binding's lifetime.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.R;

/**
 * Typed access to item_city_service_menu: an icon and a label, filled by whoever holds the
 * binding.
 */
public abstract class ItemCityServiceMenuBinding extends ViewDataBinding {
  /**
   * An AlphaImageView from lib_base, so the matching view in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final AlphaImageView ivCityServiceMenu;

  /**
   * An AlphaTextView from lib_base. This class never writes its text.
   */
  @NonNull
  public final AlphaTextView tvCityServiceMenu;

  /**
   * The icon is passed before the label, so a subclass must pass the views in that order.
   */
  protected ItemCityServiceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivCityServiceMenu, AlphaTextView tvCityServiceMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCityServiceMenu = ivCityServiceMenu;
    this.tvCityServiceMenu = tvCityServiceMenu;
  }

  @NonNull
  public static ItemCityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which is null unless the app set one through DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the layout is added to parent. Either way, the returned binding
    // holds the inflated layout's views.
    return ViewDataBinding.<ItemCityServiceMenuBinding>inflateInternal(inflater, R.layout.item_city_service_menu, parent, attachToParent, component);
  }

  @NonNull
  public static ItemCityServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<ItemCityServiceMenuBinding>inflateInternal(inflater, R.layout.item_city_service_menu, null, false, component);
  }

  public static ItemCityServiceMenuBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityServiceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_city_service_menu. Its layout id selects the binding
    // class, and the cast expects this type.
    return (ItemCityServiceMenuBinding)bind(component, view, R.layout.item_city_service_menu);
  }
}
