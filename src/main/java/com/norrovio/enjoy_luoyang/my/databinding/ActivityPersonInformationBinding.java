/*
 * Declares the views of the personal-information screen, including the included top bar as its own
 * binding, for callers to fill and wire up.
 */
package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Binding for activity_person_information: the title bar and the avatar and nickname rows.
 */
public abstract class ActivityPersonInformationBinding extends ViewDataBinding {
  public final ImageView ivAvatar;
  public final TopBarBinding personTopBar;
  public final TextView tvName;
  public final TextView updateAvatar;
  public final TextView updateName;

  /**
   * Arguments come in alphabetical field order.
   */
  protected ActivityPersonInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TopBarBinding personTopBar, TextView tvName, TextView updateAvatar,
      TextView updateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.personTopBar = personTopBar;
    // Linking the top bar lets its changes reach the Impl's onFieldChange as local field 0.
    setContainedBinding(this.personTopBar);
    this.tvName = tvName;
    this.updateAvatar = updateAvatar;
    this.updateName = updateName;
  }
}
