package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.R;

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

  @NonNull
  public static ItemPoiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPoiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoiTagBinding>inflateInternal(inflater, R.layout.item_poi_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoiTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPoiTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPoiTagBinding>inflateInternal(inflater, R.layout.item_poi_tag, null, false, component);
  }

  public static ItemPoiTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoiTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPoiTagBinding)bind(component, view, R.layout.item_poi_tag);
  }
}
