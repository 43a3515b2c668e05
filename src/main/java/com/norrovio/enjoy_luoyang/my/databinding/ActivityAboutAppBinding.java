/*
 * Declares the views of the about-app screen that callers reach directly; a subclass constructor
 * fills them once from views it has already found.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Binding for activity_about_app: the title bar, the version and the list of rows.
 */
public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  public final TopBarBinding aboutAppTitle;
  public final RecyclerView rvAboutApp;
  public final TextView tvAboutAppVersion;

  protected ActivityAboutAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarBinding aboutAppTitle, RecyclerView rvAboutApp, TextView tvAboutAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutAppTitle = aboutAppTitle;
    // Links the included top bar's binding to this one, so the Impl receives that binding's
    // changes as local field 0 in onFieldChange.
    setContainedBinding(this.aboutAppTitle);
    this.rvAboutApp = rvAboutApp;
    this.tvAboutAppVersion = tvAboutAppVersion;
  }
}
