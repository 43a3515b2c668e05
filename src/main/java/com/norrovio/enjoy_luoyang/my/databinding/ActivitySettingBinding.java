package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Binding for activity_setting: the title bar, the push switch, the cache row, about and logout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutApp;

  @NonNull
  public final TextView cacheSize;

  @NonNull
  public final TextView cleanCache;

  @NonNull
  public final LinearLayout exitLogin;

  @NonNull
  public final Switch pushSwitch;

  @NonNull
  public final View settingLine2;

  @NonNull
  public final View settingLine3;

  @NonNull
  public final TopBarBinding settingTopBar;

  @NonNull
  public final TextView tvLoginOut;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutApp, TextView cacheSize, TextView cleanCache, LinearLayout exitLogin,
      Switch pushSwitch, View settingLine2, View settingLine3, TopBarBinding settingTopBar,
      TextView tvLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutApp = aboutApp;
    this.cacheSize = cacheSize;
    this.cleanCache = cleanCache;
    this.exitLogin = exitLogin;
    this.pushSwitch = pushSwitch;
    this.settingLine2 = settingLine2;
    this.settingLine3 = settingLine3;
    this.settingTopBar = settingTopBar;
    setContainedBinding(this.settingTopBar);
    this.tvLoginOut = tvLoginOut;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
