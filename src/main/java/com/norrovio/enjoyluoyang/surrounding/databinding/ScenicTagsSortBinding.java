package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One tag of a tag grid; a disabled tag is the checked one.
 */
public abstract class ScenicTagsSortBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTags;

  protected ScenicTagsSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTags = tvTags;
  }
}
