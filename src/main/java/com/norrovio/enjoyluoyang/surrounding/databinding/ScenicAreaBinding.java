/*
 * Holds the list and the two buttons of a filter panel in final public fields for callers to fill
 * and use. The subclass finds the views and passes them in parameter order.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Filter panel of a drop-down menu: the filter rows and the reset and finish buttons.
 */
public abstract class ScenicAreaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView areaRecycle;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView reset;

  /**
   * finish and reset are both TextViews, so swapping those two arguments would still compile.
   */
  protected ScenicAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView areaRecycle,
      TextView finish,
      TextView reset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaRecycle = areaRecycle;
    this.finish = finish;
    this.reset = reset;
  }
}
