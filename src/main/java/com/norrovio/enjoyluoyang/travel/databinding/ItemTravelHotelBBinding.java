/*
 * Declares typed access to the nine views of item_travel_hotel_b and two bindable variables, menu
 * and imagePath, which the concrete subclass writes into the image and two text views. Callers get
 * an instance through the static inflate or bind methods, which fix the layout resource and supply
 * DataBindingUtil's default component when none is given. They then set the two variables in
 * either order. The getters only return the stored fields; storing values and scheduling redraws
 * happen in the subclass setters.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.bean.HotelBBean;

public abstract class ItemTravelHotelBBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivHotelB;

  @NonNull
  public final AlphaTextView tvHotelBDesc;

  @NonNull
  public final AlphaTextView tvHotelBLocation;

  @NonNull
  public final AlphaTextView tvHotelBOrginPrice;

  @NonNull
  public final AlphaTextView tvHotelBPrice;

  @NonNull
  public final AlphaTextView tvHotelBQi;

  @NonNull
  public final AlphaTextView tvHotelBTitle;

  @NonNull
  public final AlphaTextView tvTagsTag1;

  @NonNull
  public final AlphaTextView tvTagsTag3;

  /**
   * Holds the hotel entry whose source title and address feed the text views. The bean is read at
   * binding time and is not observed for later changes.
   */
  @Bindable
  protected HotelBBean.DataBean.HitsBeanX.HitsBean mMenu;

  /**
   * Holds the image address handed to the image view; it is kept separate from menu so that an
   * image change rebinds only the image.
   */
  @Bindable
  protected String mImagePath;

  protected ItemTravelHotelBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivHotelB, AlphaTextView tvHotelBDesc, AlphaTextView tvHotelBLocation,
      AlphaTextView tvHotelBOrginPrice, AlphaTextView tvHotelBPrice, AlphaTextView tvHotelBQi,
      AlphaTextView tvHotelBTitle, AlphaTextView tvTagsTag1, AlphaTextView tvTagsTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHotelB = ivHotelB;
    this.tvHotelBDesc = tvHotelBDesc;
    this.tvHotelBLocation = tvHotelBLocation;
    this.tvHotelBOrginPrice = tvHotelBOrginPrice;
    this.tvHotelBPrice = tvHotelBPrice;
    this.tvHotelBQi = tvHotelBQi;
    this.tvHotelBTitle = tvHotelBTitle;
    this.tvTagsTag1 = tvTagsTag1;
    this.tvTagsTag3 = tvTagsTag3;
  }

  /**
   * The views refresh only on the next pass after this call; editing the bean in place afterwards
   * does not refresh them.
   */
  public abstract void setMenu(@Nullable HotelBBean.DataBean.HitsBeanX.HitsBean menu);

  @Nullable
  public HotelBBean.DataBean.HitsBeanX.HitsBean getMenu() {
    return mMenu;
  }

  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  @NonNull
  public static ItemTravelHotelBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelHotelBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row comes back detached.
    return ViewDataBinding.<ItemTravelHotelBBinding>inflateInternal(inflater, R.layout.item_travel_hotel_b, null, false, component);
  }

  @NonNull
  public static ItemTravelHotelBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTravelHotelBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTravelHotelBBinding>inflateInternal(inflater, R.layout.item_travel_hotel_b, root, attachToRoot, component);
  }

  public static ItemTravelHotelBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTravelHotelBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_travel_hotel_b, the layout id the lookup
    // uses.
    return (ItemTravelHotelBBinding)bind(component, view, R.layout.item_travel_hotel_b);
  }
}
