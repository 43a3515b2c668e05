/*
 * Declares the public face of the item_dialog_share binding: an image view, a text view and a
 * bindable String menu whose setter comes from the implementation. The static inflate and bind
 * overloads all call ViewDataBinding with the same layout id. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the longer ones.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

public abstract class ItemDialogShareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCityServiceMenu;

  @NonNull
  public final TextView tvCityServiceMenu;

  /**
   * Holds the last value given to setMenu. getMenu returns it unchanged, so it stays null until a
   * value is set.
   */
  @Bindable
  protected String mMenu;

  protected ItemDialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCityServiceMenu, TextView tvCityServiceMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCityServiceMenu = ivCityServiceMenu;
    this.tvCityServiceMenu = tvCityServiceMenu;
  }

  public abstract void setMenu(@Nullable String menu);

  @Nullable
  public String getMenu() {
    return mMenu;
  }

  @NonNull
  public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent only supplies layout parameters and the caller adds the
    // root view later.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemDialogShareBinding>inflateInternal(inflater, R.layout.item_dialog_share, parent, attachToParent, component);
  }

  @NonNull
  public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters and the caller must place it.
    return ViewDataBinding.<ItemDialogShareBinding>inflateInternal(inflater, R.layout.item_dialog_share, null, false, component);
  }

  public static ItemDialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_dialog_share layout; passing a view
    // from another layout does not yield this binding type.
    return (ItemDialogShareBinding)bind(component, view, R.layout.item_dialog_share);
  }
}
