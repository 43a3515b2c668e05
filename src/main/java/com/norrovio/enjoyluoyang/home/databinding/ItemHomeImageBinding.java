/*
 * Exposes the single image view of item_home_image and provides the inflate and bind factories for
 * that layout. The constructor only stores the view a subclass hands it.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.home.R;

/**
 * Holds the view of item_home_image: a single image.
 */
public abstract class ItemHomeImageBinding extends ViewDataBinding {
  /**
   * ivHomeImage is the only field, and nothing in this class sets an image on it.
   */
  @NonNull
  public final ImageView ivHomeImage;

  protected ItemHomeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHomeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHomeImage = ivHomeImage;
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, then follows the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach arguments follow LayoutInflater rules.
    return ViewDataBinding.<ItemHomeImageBinding>inflateInternal(inflater, R.layout.item_home_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and returns the tree unattached.
    return ViewDataBinding.<ItemHomeImageBinding>inflateInternal(inflater, R.layout.item_home_image, null, false, component);
  }

  public static ItemHomeImageBinding bind(@NonNull View view) {
    // For a view already inflated from item_home_image.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looked up by layout id, then cast to this type.
    return (ItemHomeImageBinding)bind(component, view, R.layout.item_home_image);
  }
}
