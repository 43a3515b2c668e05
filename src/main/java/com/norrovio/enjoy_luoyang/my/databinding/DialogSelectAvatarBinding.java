/*
 * Gives typed access to the three buttons of the dialog_select_avatar layout and creates that
 * binding either by inflating the layout or by attaching to a view that is already inflated. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_select_avatar. When no component is given, the overloads pass
 * DataBindingUtil.getDefaultComponent(). The button fields are final and set once in the
 * constructor, so they are ready as soon as a factory returns.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;

public abstract class DialogSelectAvatarBinding extends ViewDataBinding {
  @NonNull
  public final Button btCamera;

  @NonNull
  public final Button btDismiss;

  @NonNull
  public final Button btGallery;

  /**
   * Subclasses must pass the buttons in the order camera, dismiss, gallery, because they are
   * assigned by position. _localFieldCount goes straight to ViewDataBinding and sets how many
   * observed fields it tracks.
   */
  protected DialogSelectAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCamera, Button btDismiss, Button btGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCamera = btCamera;
    this.btDismiss = btDismiss;
    this.btGallery = btGallery;
  }

  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is left
    // detached.
    return ViewDataBinding.<DialogSelectAvatarBinding>inflateInternal(inflater, R.layout.dialog_select_avatar, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the dialog root gets no parent layout params until the caller
    // adds it somewhere.
    return ViewDataBinding.<DialogSelectAvatarBinding>inflateInternal(inflater, R.layout.dialog_select_avatar, null, false, component);
  }

  public static DialogSelectAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_select_avatar layout.
    return (DialogSelectAvatarBinding)bind(component, view, R.layout.dialog_select_avatar);
  }
}
