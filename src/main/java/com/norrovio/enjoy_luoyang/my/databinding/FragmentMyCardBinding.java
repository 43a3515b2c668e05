/*
 * Gives typed access to the three AlphaTextViews of the fragment_my_card layout: paid, pay and
 * refund. Static factories either inflate R.layout.fragment_my_card or attach to a view that is
 * already inflated. Each overload ends in ViewDataBinding.inflateInternal or bind, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The three fields are final and
 * set only in the constructor.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_base.widget.AlphaTextView;

public abstract class FragmentMyCardBinding extends ViewDataBinding {
  @NonNull
  public final AlphaTextView paid;

  @NonNull
  public final AlphaTextView pay;

  @NonNull
  public final AlphaTextView refund;

  /**
   * The views are assigned by position in the order paid, pay, refund, so a subclass must pass
   * them in that order. _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaTextView paid, AlphaTextView pay, AlphaTextView refund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paid = paid;
    this.pay = pay;
    this.refund = refund;
  }

  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which stays null unless one has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the card's root view.
    return ViewDataBinding.<FragmentMyCardBinding>inflateInternal(inflater, R.layout.fragment_my_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller has to attach the returned root.
    return ViewDataBinding.<FragmentMyCardBinding>inflateInternal(inflater, R.layout.fragment_my_card, null, false, component);
  }

  public static FragmentMyCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_my_card layout.
    return (FragmentMyCardBinding)bind(component, view, R.layout.fragment_my_card);
  }
}
