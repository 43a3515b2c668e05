/*
 * Declares the nine views of a category row and two bindable variables, menu and image path, which
 * a subclass turns into the picture and the name. The constructor stores the views in final public
 * fields, in parameter order. The seven views not driven by the variables are only held for
 * callers. setMenu and setImagePath are abstract so the subclass can set its own dirty bits and
 * request a pass.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_common.bean.HotScenicBean;

/**
 * Row of a scenic spot, hotel or restaurant: picture and name come from the variables image_path
 * and menu; level, tags, price and distance are set by the adapter.
 */
public abstract class ItemSurroundingCategoryBinding extends ViewDataBinding {
  /**
   * Read during the subclass's pass. A null menu, or one with a null source, yields a null name.
   */
  @Bindable
  protected HotScenicBean.DataBean.HitsBeanX.HitsBean mMenu;

  /**
   * Kept as given, null included, and handed to the picture loader on the next pass.
   */
  @Bindable
  protected String mImagePath;

  @NonNull
  public final AlphaImageView ivItemSurrounding;

  @NonNull
  public final TextView tvHotelBLocation;

  @NonNull
  public final TextView tvHotelBPrice;

  @NonNull
  public final TextView tvHotelBQi;

  @NonNull
  public final TextView tvItemSurroundingLevel;

  @NonNull
  public final TextView tvItemSurroundingName;

  @NonNull
  public final TextView tvTagsTag1;

  @NonNull
  public final TextView tvTagsTag2;

  @NonNull
  public final TextView tvTagsTag3;

  /**
   * Seven of the nine parameters are TextViews, so a swapped argument still compiles. Callers must
   * match each view to its field.
   */
  protected ItemSurroundingCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivItemSurrounding, TextView tvHotelBLocation, TextView tvHotelBPrice,
      TextView tvHotelBQi, TextView tvItemSurroundingLevel, TextView tvItemSurroundingName,
      TextView tvTagsTag1, TextView tvTagsTag2, TextView tvTagsTag3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemSurrounding = ivItemSurrounding;
    this.tvHotelBLocation = tvHotelBLocation;
    this.tvHotelBPrice = tvHotelBPrice;
    this.tvHotelBQi = tvHotelBQi;
    this.tvItemSurroundingLevel = tvItemSurroundingLevel;
    this.tvItemSurroundingName = tvItemSurroundingName;
    this.tvTagsTag1 = tvTagsTag1;
    this.tvTagsTag2 = tvTagsTag2;
    this.tvTagsTag3 = tvTagsTag3;
  }

  public abstract void setMenu(@Nullable HotScenicBean.DataBean.HitsBeanX.HitsBean menu);

  public abstract void setImagePath(@Nullable String imagePath);
}
