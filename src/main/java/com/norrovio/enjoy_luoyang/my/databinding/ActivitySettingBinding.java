/*
 * Declares the views of the settings screen, from the push switch and cache rows to the logout
 * area, plus the included top bar's binding, for callers to use directly.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Binding for activity_setting: the title bar, the push switch, the cache row, about and logout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final TextView aboutApp;
  public final TextView cacheSize;
  public final TextView cleanCache;
  public final LinearLayout exitLogin;
  public final Switch pushSwitch;
  /**
   * settingLine2 and settingLine3 are typed as plain View, so callers get only View methods on
   * them.
   */
  public final View settingLine2;
  public final View settingLine3;
  public final TopBarBinding settingTopBar;
  public final TextView tvLoginOut;

  /**
   * Parameters are in alphabetical order, which puts settingTopBar eighth.
   */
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
    // Registers the top bar as a child binding, which the Impl sees as local field 0.
    setContainedBinding(this.settingTopBar);
    this.tvLoginOut = tvLoginOut;
  }
}
