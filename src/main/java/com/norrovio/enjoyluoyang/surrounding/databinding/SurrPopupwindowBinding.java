package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for surr_popupwindow, a layout no page shows; it has no views of its own.
 */
public abstract class SurrPopupwindowBinding extends ViewDataBinding {
  protected SurrPopupwindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
