/*
 * Exposes the five views of activity_take_photo as final fields and provides static inflate and
 * bind factories for that layout. The constructor only stores the views it is given. None of them
 * is an included binding, so nothing is registered as a child. Non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which make the library call.
 */
package com.norrovio.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.R;

/**
 * Holds the views of activity_take_photo: the camera frame, the exit, gallery and shutter buttons
 * and the loading spinner.
 */
public abstract class ActivityTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final FrameLayout photo;

  @NonNull
  public final ImageView takePhoto;

  /**
   * Parameters are in alphabetical order by field name. A subclass must pass views in exactly that
   * order, because four of the five share the ImageView type and a swap among them would still
   * compile.
   */
  protected ActivityTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExit,
      ImageView ivGallery,
      ImageView ivLoading,
      FrameLayout photo,
      ImageView takePhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExit = ivExit;
    this.ivGallery = ivGallery;
    this.ivLoading = ivLoading;
    this.photo = photo;
    this.takePhoto = takePhoto;
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTakePhotoBinding>inflateInternal(inflater, R.layout.activity_take_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityTakePhotoBinding>inflateInternal(inflater, R.layout.activity_take_photo, null, false, component);
  }

  public static ActivityTakePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTakePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from activity_take_photo.
    return (ActivityTakePhotoBinding)bind(component, view, R.layout.activity_take_photo);
  }
}
