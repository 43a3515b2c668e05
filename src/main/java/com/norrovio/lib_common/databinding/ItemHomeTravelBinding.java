/*
 * Declares the typed view holder for the item_home_travel layout: eight non-null view references
 * supplied by a subclass constructor, three bindable variables whose setters a subclass
 * implements, and static factories that inflate the layout or attach to an existing view. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_home_travel, so the returned object is whichever binding class the data binding
 * runtime maps to that layout. The getters only read the protected fields that the subclass
 * setters write.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.TravelBean;

/**
 * Abstract so the setters and the binding logic live in a subclass, while callers hold this type.
 */
public abstract class ItemHomeTravelBinding extends ViewDataBinding {
  @NonNull
  public final CardView cdHomeTravel;

  @NonNull
  public final AlphaImageView ivHomeTravel;

  @NonNull
  public final LinearLayout llHomeTravel;

  @NonNull
  public final AlphaTextView tvHomeTravel;

  @NonNull
  public final AlphaTextView tvTravelTicketsCategory;

  @NonNull
  public final AlphaTextView tvTravelTicketsDesc;

  @NonNull
  public final AlphaTextView tvTravelTicketsPrice;

  @NonNull
  public final AlphaTextView tvTravelTicketsQi;

  /**
   * The subclass reads these bindable variables when it refreshes views, and its setters assign
   * them directly because they are protected.
   */
  @Bindable
  protected TravelBean mMenu;

  @Bindable
  protected String mImagePath;

  @Bindable
  protected int mValue;

  /**
   * Stores views the subclass has already located, and _localFieldCount sizes the base class's
   * table of observed objects.
   */
  protected ItemHomeTravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cdHomeTravel, AlphaImageView ivHomeTravel, LinearLayout llHomeTravel,
      AlphaTextView tvHomeTravel, AlphaTextView tvTravelTicketsCategory,
      AlphaTextView tvTravelTicketsDesc, AlphaTextView tvTravelTicketsPrice,
      AlphaTextView tvTravelTicketsQi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cdHomeTravel = cdHomeTravel;
    this.ivHomeTravel = ivHomeTravel;
    this.llHomeTravel = llHomeTravel;
    this.tvHomeTravel = tvHomeTravel;
    this.tvTravelTicketsCategory = tvTravelTicketsCategory;
    this.tvTravelTicketsDesc = tvTravelTicketsDesc;
    this.tvTravelTicketsPrice = tvTravelTicketsPrice;
    this.tvTravelTicketsQi = tvTravelTicketsQi;
  }

  public abstract void setMenu(@Nullable TravelBean menu);

  @Nullable
  public TravelBean getMenu() {
    return mMenu;
  }

  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  /**
   * Only the setter contract is declared here, so whether a new value reaches any view is decided
   * by the subclass.
   */
  public abstract void setValue(int value);

  public int getValue() {
    return mValue;
  }

  @NonNull
  public static ItemHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set through DataBindingUtil, which is null unless one
    // was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ItemHomeTravelBinding>inflateInternal(inflater, R.layout.item_home_travel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is added to nothing and gets no
    // parent layout params.
    return ViewDataBinding.<ItemHomeTravelBinding>inflateInternal(inflater, R.layout.item_home_travel, null, false, component);
  }

  public static ItemHomeTravelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTravelBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding class by layout id, so this cast holds only for a view
    // inflated from item_home_travel.
    return (ItemHomeTravelBinding)bind(component, view, R.layout.item_home_travel);
  }
}
