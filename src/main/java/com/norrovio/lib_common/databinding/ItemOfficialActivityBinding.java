/*
 * Declares the holder for the item_official_activity layout, which exposes one image view and one
 * bindable HitsBean variable. A subclass passes in the view through the constructor and implements
 * setMenu, and getMenu returns the field that this setter writes. The static inflate and bind
 * overloads resolve R.layout.item_official_activity through the data binding runtime and return
 * the binding class mapped to it.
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
import com.norrovio.lib_common.R;
import com.norrovio.lib_common.bean.OfficialActivityBean;

public abstract class ItemOfficialActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaImageView ivOfficialActivity;

  /**
   * The subclass reads this when it builds the image address, and null is allowed.
   */
  @Bindable
  protected OfficialActivityBean.DataBean.HitsBeanX.HitsBean mMenu;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass may register.
   */
  protected ItemOfficialActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaImageView ivOfficialActivity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOfficialActivity = ivOfficialActivity;
  }

  public abstract void setMenu(@Nullable OfficialActivityBean.DataBean.HitsBeanX.HitsBean menu);

  @Nullable
  public OfficialActivityBean.DataBean.HitsBeanX.HitsBean getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemOfficialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfficialActivityBinding>inflateInternal(inflater, R.layout.item_official_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ItemOfficialActivityBinding>inflateInternal(inflater, R.layout.item_official_activity, null, false, component);
  }

  public static ItemOfficialActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_official_activity.
    return (ItemOfficialActivityBinding)bind(component, view, R.layout.item_official_activity);
  }
}
