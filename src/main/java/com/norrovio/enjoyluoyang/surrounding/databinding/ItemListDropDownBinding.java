/*
 * Holds the single TextView of a drop-down row in a final public field for callers to fill. The
 * subclass finds the view and passes it to this constructor.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Row of a drop-down sort list: one text.
 */
public abstract class ItemListDropDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected ItemListDropDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }
}
