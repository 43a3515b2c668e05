/*
 * Holds the single title view of one about-app list row, set once by the subclass.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_about_app: one row title.
 */
public abstract class ItemAboutAppBinding extends ViewDataBinding {
  public final TextView itemTitle;

  /**
   * The subclass passes the view it found at slot 1.
   */
  protected ItemAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
  }
}
