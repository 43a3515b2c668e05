/*
 * Declares the typed binding for the scenic spot card: three view references handed in by the
 * subclass constructor, two bindable variables whose setters are left abstract, and static
 * factories. Each inflate overload ends in inflateInternal with R.layout.item_home_scenic_spot,
 * and each bind overload ends in ViewDataBinding.bind. Callers therefore get this abstract type
 * and never name the implementing class.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.HotScenicBean;

/**
 * Typed view holder for R.layout.item_home_scenic_spot: a scenic spot card with its picture, name
 * and lowest ticket price.
 */
public abstract class ItemHomeScenicSpotBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivHomeScenicSpot;

  @NonNull
  public final AlphaTextView tvHomeScenicSpotPrice;

  @NonNull
  public final AlphaTextView tvHomeScenicSpotTitle;

  /**
   * Changed only through setMenu, and null until then.
   */
  @Bindable
  protected HotScenicBean.DataBean.HitsBeanX.HitsBean mMenu;

  @Bindable
  protected String mImagePath;

  /**
   * Receives views the subclass has already located; _localFieldCount is how many observer slots
   * the base class reserves for watched objects.
   */
  protected ItemHomeScenicSpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivHomeScenicSpot, AlphaTextView tvHomeScenicSpotPrice,
      AlphaTextView tvHomeScenicSpotTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeScenicSpot = ivHomeScenicSpot;
    this.tvHomeScenicSpotPrice = tvHomeScenicSpotPrice;
    this.tvHomeScenicSpotTitle = tvHomeScenicSpotTitle;
  }

  /**
   * Abstract so the subclass can register an observer on the bean and set its own dirty bit before
   * it schedules a rebind.
   */
  public abstract void setMenu(@Nullable HotScenicBean.DataBean.HitsBeanX.HitsBean menu);

  @Nullable
  public HotScenicBean.DataBean.HitsBeanX.HitsBean getMenu() {
    return mMenu;
  }

  /**
   * Abstract for the same reason; the subclass sets a separate dirty bit so the picture can be
   * refreshed without recomputing the text.
   */
  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  /**
   * root supplies layout params for the inflated card, and attachToRoot decides whether the card
   * is also added to root.
   */
  @NonNull
  public static ItemHomeScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeScenicSpotBinding>inflateInternal(inflater, R.layout.item_home_scenic_spot, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root element are not resolved against
   * any container.
   */
  @NonNull
  public static ItemHomeScenicSpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeScenicSpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeScenicSpotBinding>inflateInternal(inflater, R.layout.item_home_scenic_spot, null, false, component);
  }

  /**
   * view must be the root of an inflated item_home_scenic_spot; its children are mapped onto the
   * fields above.
   */
  public static ItemHomeScenicSpotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeScenicSpotBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHomeScenicSpotBinding)bind(component, view, R.layout.item_home_scenic_spot);
  }
}
