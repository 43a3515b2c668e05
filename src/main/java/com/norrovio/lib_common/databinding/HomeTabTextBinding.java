/*
 * Holds the two views of the feed tab's custom view and offers static factories for them. Each
 * inflate or bind call resolves to ViewDataBinding with R.layout.home_tab_text, which decides the
 * concrete class. The overloads without a component pass DataBindingUtil's default. The fields are
 * filled once in the constructor and are final.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

/**
 * Typed view holder for R.layout.home_tab_text, the custom view of a feed tab: its label and the
 * marker under it.
 */
public abstract class HomeTabTextBinding extends ViewDataBinding {
  /**
   * The marker image. This class never changes its visibility or image, so the code that owns the
   * tab must do that.
   */
  @NonNull
  public final ImageView bgSurroundingTab;

  /**
   * The tab's label. The label text is set by whoever holds the binding.
   */
  @NonNull
  public final TextView tvSurroundingTab;

  /**
   * The image comes before the text here, and the subclass therefore passes slot 2 ahead of slot
   * 1.
   */
  protected HomeTabTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgSurroundingTab,
      TextView tvSurroundingTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgSurroundingTab = bgSurroundingTab;
    this.tvSurroundingTab = tvSurroundingTab;
  }

  @NonNull
  public static HomeTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.home_tab_text picks which binding is built, and the cast assumes that layout maps
    // to this type.
    return ViewDataBinding.<HomeTabTextBinding>inflateInternal(inflater, R.layout.home_tab_text, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<HomeTabTextBinding>inflateInternal(inflater, R.layout.home_tab_text, null, false, component);
  }

  public static HomeTabTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a home_tab_text layout, because the layout id decides the
    // binding class that the cast expects.
    return (HomeTabTextBinding)bind(component, view, R.layout.home_tab_text);
  }
}
