/*
 * Holds the five views of a POI row in final public fields so callers can fill and use them. The
 * subclass finds the views and passes them to the constructor in parameter order.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Row of a POI search result: name, address, distance and the call and navigation buttons.
 */
public abstract class ItemPoiTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapWindowNavigation;

  @NonNull
  public final ImageView ivMapWindowPhone;

  @NonNull
  public final TextView tvHotelBLocation;

  @NonNull
  public final TextView tvItemSurroundingDesc;

  @NonNull
  public final TextView tvItemSurroundingName;

  /**
   * Each view must go in its matching position. The three TextViews, and likewise the two
   * ImageViews, would accept a swapped argument without any compile error.
   */
  protected ItemPoiTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapWindowNavigation,
      ImageView ivMapWindowPhone,
      TextView tvHotelBLocation,
      TextView tvItemSurroundingDesc,
      TextView tvItemSurroundingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapWindowNavigation = ivMapWindowNavigation;
    this.ivMapWindowPhone = ivMapWindowPhone;
    this.tvHotelBLocation = tvHotelBLocation;
    this.tvItemSurroundingDesc = tvItemSurroundingDesc;
    this.tvItemSurroundingName = tvItemSurroundingName;
  }
}
