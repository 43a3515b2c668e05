/*
 * Gives typed access to the views of the dialog_update_name layout: a title bar with a back icon,
 * a title and a "complete" text, plus a name EditText with a delete icon. Static factories either
 * inflate that layout or attach to an existing view. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.dialog_update_name, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The six view fields are final
 * and set only in the constructor.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_base.widget.AlphaImageView;

public abstract class DialogUpdateNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView complete;

  @NonNull
  public final EditText etName;

  @NonNull
  public final AlphaImageView ivBack;

  @NonNull
  public final AlphaImageView ivDelete;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order: complete,
   * etName, ivBack, ivDelete, rlTitle, tvTitle. Passing them in another order would put the wrong
   * view in a field, or fail when the base class stores them.
   */
  protected DialogUpdateNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView complete, EditText etName, AlphaImageView ivBack, AlphaImageView ivDelete,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params for the dialog's root.
    return ViewDataBinding.<DialogUpdateNameBinding>inflateInternal(inflater, R.layout.dialog_update_name, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for attaching the returned root.
    return ViewDataBinding.<DialogUpdateNameBinding>inflateInternal(inflater, R.layout.dialog_update_name, null, false, component);
  }

  public static DialogUpdateNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUpdateNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a dialog_update_name layout.
    return (DialogUpdateNameBinding)bind(component, view, R.layout.dialog_update_name);
  }
}
