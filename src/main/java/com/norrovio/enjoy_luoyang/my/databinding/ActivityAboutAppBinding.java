package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Binding for activity_about_app: the title bar, the version and the list of rows.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  @NonNull
  public final TopBarBinding aboutAppTitle;

  @NonNull
  public final RecyclerView rvAboutApp;

  @NonNull
  public final TextView tvAboutAppVersion;

  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarBinding aboutAppTitle, RecyclerView rvAboutApp, TextView tvAboutAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppTitle = aboutAppTitle;
    setContainedBinding(this.aboutAppTitle);
    this.rvAboutApp = rvAboutApp;
    this.tvAboutAppVersion = tvAboutAppVersion;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutAppBinding>inflateInternal(inflater, R.layout.activity_about_app, null, false, component);
  }

  public static ActivityAboutAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutAppBinding)bind(component, view, R.layout.activity_about_app);
  }
}
