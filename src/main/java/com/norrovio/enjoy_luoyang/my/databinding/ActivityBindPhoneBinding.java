/*
 * Declares the views of the bind-phone screen for callers to read and wire up; there is no
 * included layout, so no child binding is linked.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_bind_phone: phone and code fields, the get-code button, bind and back.
 */
public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  public final ImageView back;
  public final EditText code;
  public final TextView login;
  public final EditText phone;
  public final TextView verificationCode;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and the Impl's casts must
   * line up with this list.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText code, TextView login, EditText phone, TextView verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.code = code;
    this.login = login;
    this.phone = phone;
    this.verificationCode = verificationCode;
  }
}
