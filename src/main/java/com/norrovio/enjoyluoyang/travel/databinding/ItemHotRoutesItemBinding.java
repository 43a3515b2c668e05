/*
 * Declares typed access to the six views of item_hot_routes_item and one bindable variable, menu,
 * a HitsBean whose nested source data the concrete subclass renders into the texts. Callers get an
 * instance through the static inflate or bind methods, which fix the layout resource and supply
 * DataBindingUtil's default component when none is passed. They then hand each row's bean to
 * setMenu. getMenu only returns the stored field; storing the bean and scheduling the redraw are
 * left to the subclass.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean;
import com.norrovio.enjoyluoyang.travel.ui.RoundImageView;
import com.norrovio.lib_base.widget.AlphaTextView;

public abstract class ItemHotRoutesItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivRoutesBg;

  @NonNull
  public final AlphaTextView routesName;

  @NonNull
  public final AlphaTextView routesPrice;

  @NonNull
  public final TextView routesQi;

  @NonNull
  public final AlphaTextView routesTopic;

  @NonNull
  public final TextView tvOrder;

  /**
   * Holds the last bean passed to setMenu. Null is allowed, and the texts are then bound to null.
   */
  @Bindable
  protected TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean mMenu;

  protected ItemHotRoutesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivRoutesBg, AlphaTextView routesName, AlphaTextView routesPrice,
      TextView routesQi, AlphaTextView routesTopic, TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRoutesBg = ivRoutesBg;
    this.routesName = routesName;
    this.routesPrice = routesPrice;
    this.routesQi = routesQi;
    this.routesTopic = routesTopic;
    this.tvOrder = tvOrder;
  }

  /**
   * Implementations store the bean and schedule a rebind, so the views change on the next binding
   * pass rather than inside this call.
   */
  public abstract void setMenu(@Nullable TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean menu);

  @Nullable
  public TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemHotRoutesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotRoutesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the root's XML layout params are not resolved.
    return ViewDataBinding.<ItemHotRoutesItemBinding>inflateInternal(inflater, R.layout.item_hot_routes_item, null, false, component);
  }

  @NonNull
  public static ItemHotRoutesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotRoutesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the list's parent with attachToRoot false resolves the row's layout params without
    // adding the row to that parent.
    return ViewDataBinding.<ItemHotRoutesItemBinding>inflateInternal(inflater, R.layout.item_hot_routes_item, root, attachToRoot, component);
  }

  public static ItemHotRoutesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotRoutesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by item_hot_routes_item, so the view should come from that layout for
    // the cast to hold.
    return (ItemHotRoutesItemBinding)bind(component, view, R.layout.item_hot_routes_item);
  }
}
