/*
 * Holds the picture, the navigation button, and the title and description texts of a map info
 * window in final public fields. The subclass finds the views and passes them in parameter order.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Info window of a map marker: picture, title, address and the navigation button.
 */
public abstract class SurroundingMapWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapWindow;

  @NonNull
  public final ImageView ivMapWindowNavigation;

  @NonNull
  public final TextView tvMapWindowTitle;

  @NonNull
  public final TextView tvMapWindowTitleDesc;

  /**
   * Two ImageViews and two TextViews, so a swap within either pair still compiles.
   */
  protected SurroundingMapWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapWindow,
      ImageView ivMapWindowNavigation,
      TextView tvMapWindowTitle,
      TextView tvMapWindowTitleDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapWindow = ivMapWindow;
    this.ivMapWindowNavigation = ivMapWindowNavigation;
    this.tvMapWindowTitle = tvMapWindowTitle;
    this.tvMapWindowTitleDesc = tvMapWindowTitleDesc;
  }
}
