/*
 * Exposes typed references to the four views of the item_hot_routes layout, plus static inflate
 * and bind entry points that all target that layout resource. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which hand the work to ViewDataBinding. The concrete subclass finds the views and passes them to
 * the protected constructor. No bindable variables are declared here.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.lib_base.widget.AlphaConstraintLayout;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;

public abstract class ItemHotRoutesBinding extends ViewDataBinding {
  @NonNull
  public final AlphaConstraintLayout clItemRoutes;

  @NonNull
  public final AlphaImageView ivRoutesAll;

  @NonNull
  public final RecyclerView rcItemRoutes;

  @NonNull
  public final AlphaTextView tvRoutesTag;

  /**
   * Takes the views the subclass has already found; _localFieldCount goes to ViewDataBinding as
   * the number of observed local fields.
   */
  protected ItemHotRoutesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaConstraintLayout clItemRoutes, AlphaImageView ivRoutesAll,
      RecyclerView rcItemRoutes, AlphaTextView tvRoutesTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemRoutes = clItemRoutes;
    this.ivRoutesAll = ivRoutesAll;
    this.rcItemRoutes = rcItemRoutes;
    this.tvRoutesTag = tvRoutesTag;
  }

  @NonNull
  public static ItemHotRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, and its root layout params
    // are not resolved against any parent.
    return ViewDataBinding.<ItemHotRoutesBinding>inflateInternal(inflater, R.layout.item_hot_routes, null, false, component);
  }

  @NonNull
  public static ItemHotRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHotRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given with attachToRoot false, the root's layout params are resolved
    // against that parent, but the caller still has to add the view.
    return ViewDataBinding.<ItemHotRoutesBinding>inflateInternal(inflater, R.layout.item_hot_routes, root, attachToRoot, component);
  }

  public static ItemHotRoutesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotRoutesBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by item_hot_routes, so the view should come from that layout for this
    // cast to hold.
    return (ItemHotRoutesBinding)bind(component, view, R.layout.item_hot_routes);
  }
}
