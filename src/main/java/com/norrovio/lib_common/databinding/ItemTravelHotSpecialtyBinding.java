/*
 * Declares the holder for the item_travel_hot_specialty layout, with five non-null views and one
 * bindable HitsBean. The subclass finds the views, passes them to the constructor and implements
 * setMenu, while getMenu reads back the field that this setter stores. The inflate and bind
 * overloads go through the data binding runtime with R.layout.item_travel_hot_specialty, so
 * callers receive whichever binding class the runtime maps to that layout.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.HotSpecialtyBean;

/**
 * Abstract, so instances come only from the factories below through the runtime or from a subclass
 * constructor.
 */
public abstract class ItemTravelHotSpecialtyBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivTravelHotSpecialty;

  @NonNull
  public final CardView mcHotSpecialty;

  @NonNull
  public final AlphaTextView tvTravelHotSpecialtyPrice;

  @NonNull
  public final AlphaTextView tvTravelHotSpecialtyQi;

  @NonNull
  public final AlphaTextView tvTravelHotSpecialtyTitle;

  /**
   * Holds the last bean passed to setMenu, which the subclass reads to fill the image and the
   * title.
   */
  @Bindable
  protected HotSpecialtyBean.DataBean.HitsBeanX.HitsBean mMenu;

  /**
   * Stores the views the subclass has already located; _localFieldCount sizes the base class's
   * table of observed objects.
   */
  protected ItemTravelHotSpecialtyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AlphaImageView ivTravelHotSpecialty, CardView mcHotSpecialty,
      AlphaTextView tvTravelHotSpecialtyPrice, AlphaTextView tvTravelHotSpecialtyQi,
      AlphaTextView tvTravelHotSpecialtyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTravelHotSpecialty = ivTravelHotSpecialty;
    this.mcHotSpecialty = mcHotSpecialty;
    this.tvTravelHotSpecialtyPrice = tvTravelHotSpecialtyPrice;
    this.tvTravelHotSpecialtyQi = tvTravelHotSpecialtyQi;
    this.tvTravelHotSpecialtyTitle = tvTravelHotSpecialtyTitle;
  }

  public abstract void setMenu(@Nullable HotSpecialtyBean.DataBean.HitsBeanX.HitsBean menu);

  @Nullable
  public HotSpecialtyBean.DataBean.HitsBeanX.HitsBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemTravelHotSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelHotSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemTravelHotSpecialtyBinding>inflateInternal(inflater, R.layout.item_travel_hot_specialty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTravelHotSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTravelHotSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params.
    return ViewDataBinding.<ItemTravelHotSpecialtyBinding>inflateInternal(inflater, R.layout.item_travel_hot_specialty, null, false, component);
  }

  public static ItemTravelHotSpecialtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelHotSpecialtyBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout, and the cast fails for a view from any
    // other layout.
    return (ItemTravelHotSpecialtyBinding)bind(component, view, R.layout.item_travel_hot_specialty);
  }
}
