package com.norrovio.enjoy_luoyang.my.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.R;
import com.norrovio.lib_common.databinding.TopBarBinding;

/**
 * Binding for activity_person_information: the title bar and the avatar and nickname rows.
 */
public abstract class ActivityPersonInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TopBarBinding personTopBar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView updateAvatar;

  @NonNull
  public final TextView updateName;

  protected ActivityPersonInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TopBarBinding personTopBar, TextView tvName, TextView updateAvatar,
      TextView updateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.personTopBar = personTopBar;
    setContainedBinding(this.personTopBar);
    this.tvName = tvName;
    this.updateAvatar = updateAvatar;
    this.updateName = updateName;
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonInformationBinding>inflateInternal(inflater, R.layout.activity_person_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonInformationBinding>inflateInternal(inflater, R.layout.activity_person_information, null, false, component);
  }

  public static ActivityPersonInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonInformationBinding)bind(component, view, R.layout.activity_person_information);
  }
}
