/*
 * Declares the eight views of the login screen that callers use for input and clicks; the subclass
 * passes them in once and they never change.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_login: phone and code fields, the get-code button, the agreement tick box and
 * text, login, back and WeChat login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final TextView accept;
  public final ImageView back;
  public final EditText code;
  public final TextView login;
  public final EditText phone;
  public final CheckBox serviceCheck;
  public final TextView verificationCode;
  public final ImageView wechat;

  /**
   * Parameter order is alphabetical by field name, so the Impl passes slot 7 first because accept
   * sorts before back.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accept, ImageView back, EditText code, TextView login, EditText phone,
      CheckBox serviceCheck, TextView verificationCode, ImageView wechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.back = back;
    this.code = code;
    this.login = login;
    this.phone = phone;
    this.serviceCheck = serviceCheck;
    this.verificationCode = verificationCode;
    this.wechat = wechat;
  }
}
