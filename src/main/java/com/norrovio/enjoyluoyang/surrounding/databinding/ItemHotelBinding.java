/*
 * Abstract binding type for the item_hotel row layout. It exposes a CircleImageView, a RatingBar
 * and an AlphaTextView, plus two bindable variables: menu, a
 * HotScenicBean.DataBean.HitsBeanX.HitsBean entry, and num, a String. The setters are abstract and
 * left to the concrete subclass, while the getters read the protected fields directly. The static
 * inflate and bind factories all resolve to R.layout.item_hotel, and the forms that take a
 * component are marked @Deprecated.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.bean.HotScenicBean;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemHotelBinding extends ViewDataBinding {
  /**
   * Backing field for the menu variable, read back by getMenu; it starts null.
   */
  @Bindable
  protected HotScenicBean.DataBean.HitsBeanX.HitsBean mMenu;

  /**
   * Backing field for the num variable, read back by getNum; it starts null.
   */
  @Bindable
  protected String mNum;

  @NonNull
  public final CircleImageView ivItemSurrounding;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AlphaTextView tvItemSurroundingName;

  /**
   * The three view fields are assigned after the base constructor, from arguments the subclass
   * supplies.
   */
  protected ItemHotelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivItemSurrounding, RatingBar ratingBar, AlphaTextView tvItemSurroundingName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemSurrounding = ivItemSurrounding;
    this.ratingBar = ratingBar;
    this.tvItemSurroundingName = tvItemSurroundingName;
  }

  /**
   * Abstract, so the concrete binding decides how the value is stored and how it reaches the
   * views.
   */
  public abstract void setMenu(@Nullable HotScenicBean.DataBean.HitsBeanX.HitsBean menu);

  @Nullable
  public HotScenicBean.DataBean.HitsBeanX.HitsBean getMenu() {
    return mMenu;
  }

  public abstract void setNum(@Nullable String num);

  @Nullable
  public String getNum() {
    // Returns the stored value without touching any view or scheduling a rebind.
    return mNum;
  }

  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned view.
    return ViewDataBinding.<ItemHotelBinding>inflateInternal(inflater, R.layout.item_hotel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on item_hotel's root are not applied until
    // the view is placed.
    return ViewDataBinding.<ItemHotelBinding>inflateInternal(inflater, R.layout.item_hotel, null, false, component);
  }

  public static ItemHotelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotelBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from item_hotel and casts it to this
    // type.
    return (ItemHotelBinding)bind(component, view, R.layout.item_hotel);
  }
}
