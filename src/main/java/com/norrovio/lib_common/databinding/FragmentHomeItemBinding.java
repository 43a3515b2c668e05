/*
 * Exposes typed references to the four id views of fragment_home_item and the static ways to
 * obtain them. Inflation and binding all end in ViewDataBinding with R.layout.fragment_home_item,
 * which chooses the concrete class. The shorter overloads only supply DataBindingUtil's default
 * component. The class only stores the views and sets nothing on them, so the title, the link and
 * the list are filled by the holder.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_common.R;

/**
 * Binding for fragment_home_item, a titled section with a "see all" link and a horizontal list,
 * included by the home and travel pages.
 */
public abstract class FragmentHomeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeItemTitle;

  /**
   * Typed as RelativeLayout. The view in the layout must be a RelativeLayout, or the subclass's
   * cast fails.
   */
  @NonNull
  public final RelativeLayout llHomeItem;

  /**
   * No adapter or layout manager is set here. Whoever holds the binding must supply both before
   * the list shows anything.
   */
  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView seeAll;

  /**
   * Parameters come in field order, not slot order: the subclass passes slot 2 first and slot 1
   * second.
   */
  protected FragmentHomeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeItemTitle,
      RelativeLayout llHomeItem,
      RecyclerView recycle,
      TextView seeAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemTitle = homeItemTitle;
    this.llHomeItem = llHomeItem;
    this.recycle = recycle;
    this.seeAll = seeAll;
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used, which is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_home_item picks the concrete binding, and the cast assumes that layout
    // maps to this type.
    return ViewDataBinding.<FragmentHomeItemBinding>inflateInternal(inflater, R.layout.fragment_home_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root is returned on its own.
    return ViewDataBinding.<FragmentHomeItemBinding>inflateInternal(inflater, R.layout.fragment_home_item, null, false, component);
  }

  public static FragmentHomeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_home_item layout. A view from another layout leads
    // to a different binding class, and the cast fails.
    return (FragmentHomeItemBinding)bind(component, view, R.layout.fragment_home_item);
  }
}
