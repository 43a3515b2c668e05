/*
 * Holds the two text views of one item_description row and creates bindings for that layout,
 * either by inflating it or by wrapping an existing view. The first-splash binding uses three of
 * these as included rows, named phone, location and storage.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.home.R;

/**
 * Holds the views of item_description: one permission row with its title and description.
 */
public abstract class ItemDescriptionBinding extends ViewDataBinding {
  /**
   * authorityTitle and desc are plain TextViews that this binding never writes to, so callers fill
   * them.
   */
  @NonNull
  public final TextView authorityTitle;

  @NonNull
  public final TextView desc;

  protected ItemDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorityTitle, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorityTitle = authorityTitle;
    this.desc = desc;
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules.
    return ViewDataBinding.<ItemDescriptionBinding>inflateInternal(inflater, R.layout.item_description, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<ItemDescriptionBinding>inflateInternal(inflater, R.layout.item_description, null, false, component);
  }

  public static ItemDescriptionBinding bind(@NonNull View view) {
    // Wraps an existing item_description view. When the row is an include, the parent binding
    // already creates this binding during its own mapping.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by layout id, then cast to this type.
    return (ItemDescriptionBinding)bind(component, view, R.layout.item_description);
  }
}
